/*
 * Binder plumbing for a callback interface that declares no methods of its own. Stub registers
 * itself under a descriptor, which lets asInterface hand back the very same object when the binder
 * is local. Otherwise asInterface wraps the binder in a Proxy, whose only job is to return that
 * binder from asBinder.
 */
package com.vivo.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IInvokeCallback
  extends IInterface
{
  public static abstract class Stub
    extends Binder
    implements IInvokeCallback
  {
    public Stub()
    {
      attachInterface(this, "com.vivo.plugin.aidl.IInvokeCallback");
    }
    
    public static IInvokeCallback asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.vivo.plugin.aidl.IInvokeCallback");
      if ((localInterface != null) && ((localInterface instanceof IInvokeCallback))) {
        return (IInvokeCallback)localInterface;
      }
      return new Proxy(binder);
    }
    
    @Override
    public IBinder asBinder()
    {
      return this;
    }
    
    private static class Proxy
      implements IInvokeCallback
    {
      private IBinder remote;
      
      Proxy(IBinder remote)
      {
        this.remote = remote;
      }
      
      @Override
      public IBinder asBinder()
      {
        return this.remote;
      }
    }
  }
}

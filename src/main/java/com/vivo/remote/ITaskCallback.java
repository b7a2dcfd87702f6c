/*
 * Binder glue for a callback type with no methods: the Stub attaches itself under its descriptor
 * string in the constructor, and asInterface turns any IBinder into an ITaskCallback.
 */
package com.vivo.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ITaskCallback
  extends IInterface
{
  public static abstract class Stub
    extends Binder
    implements ITaskCallback
  {
    public Stub()
    {
      attachInterface(this, "com.vivo.plugin.aidl.ITaskCallback");
    }
    
    /**
     * Null yields null. A binder whose queryLocalInterface finds a matching ITaskCallback is
     * returned as it is, and anything else, such as a binder from another process, is wrapped in a
     * Proxy.
     */
    public static ITaskCallback asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.vivo.plugin.aidl.ITaskCallback");
      if ((localInterface != null) && ((localInterface instanceof ITaskCallback))) {
        return (ITaskCallback)localInterface;
      }
      return new Proxy(binder);
    }
    
    @Override
    public IBinder asBinder()
    {
      return this;
    }
    
    private static class Proxy
      implements ITaskCallback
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

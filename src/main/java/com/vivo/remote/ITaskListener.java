/*
 * Binder glue for the ITaskListener type, which has no methods beyond asBinder.
 */
package com.vivo.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ITaskListener
  extends IInterface
{
  /**
   * The constructor's attachInterface call is what lets queryLocalInterface in asInterface find
   * this object; without it every local listener would be wrapped in a Proxy.
   */
  public static abstract class Stub
    extends Binder
    implements ITaskListener
  {
    public Stub()
    {
      attachInterface(this, "com.vivo.plugin.aidl.ITaskListener");
    }
    
    public static ITaskListener asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.vivo.plugin.aidl.ITaskListener");
      if ((localInterface != null) && ((localInterface instanceof ITaskListener))) {
        return (ITaskListener)localInterface;
      }
      return new Proxy(binder);
    }
    
    @Override
    public IBinder asBinder()
    {
      return this;
    }
    
    /**
     * Holds the foreign binder and hands it back from asBinder, so a proxied listener passed on to
     * another call carries the binder it wraps.
     */
    private static class Proxy
      implements ITaskListener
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

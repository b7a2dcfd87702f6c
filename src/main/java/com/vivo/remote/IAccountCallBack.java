/*
 * Defines a Binder callback with three calls: an account result carrying three strings, login
 * success and logout. The nested Stub is the receiving side: onTransact maps transaction codes 1
 * to 3 onto the abstract methods. The Proxy is the sending side: each method writes the descriptor
 * and its arguments into a Parcel, transacts with the matching code, and rethrows any exception
 * the receiver reported. asInterface picks between them, so callers work with IAccountCallBack and
 * never touch parcels directly.
 */
package com.vivo.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAccountCallBack
  extends IInterface
{
  public void onAccountResult(String first, String second, String third)
    throws RemoteException;
  
  public void onLoginSuccess()
    throws RemoteException;
  
  public void onLogout()
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IAccountCallBack
  {
    public Stub()
    {
      // Registering under the descriptor lets queryLocalInterface on this binder return this
      // object, so callers in the same process call it directly without marshalling.
      attachInterface(this, "com.vivo.plugin.aidl.IAccountCallBack");
    }
    
    /**
     * A null binder gives null. A binder from this process that implements the interface is
     * returned unchanged. Any other binder is wrapped in a Proxy that marshals each call over it.
     */
    public static IAccountCallBack asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.vivo.plugin.aidl.IAccountCallBack");
      if ((localInterface != null) && ((localInterface instanceof IAccountCallBack))) {
        return (IAccountCallBack)localInterface;
      }
      return new Proxy(binder);
    }
    
    @Override
    public IBinder asBinder()
    {
      return this;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Codes 1, 2 and 3 must match the numbers the Proxy sends. INTERFACE_TRANSACTION answers
      // with the descriptor, and any other code falls to Binder's default handling.
      switch (code)
      {
      default: 
        return super.onTransact(code, data, reply, flags);
      case INTERFACE_TRANSACTION: 
        reply.writeString("com.vivo.plugin.aidl.IAccountCallBack");
        return true;
      case 1: 
        // enforceInterface throws unless the caller wrote this same descriptor token first. The
        // three strings are then read in the order the proxy wrote them.
        data.enforceInterface("com.vivo.plugin.aidl.IAccountCallBack");
        onAccountResult(data.readString(), data.readString(), data.readString());
        // Writing no exception into the reply is what lets the proxy's readException return
        // normally.
        reply.writeNoException();
        return true;
      case 2: 
        data.enforceInterface("com.vivo.plugin.aidl.IAccountCallBack");
        onLoginSuccess();
        reply.writeNoException();
        return true;
      case 3: 
        data.enforceInterface("com.vivo.plugin.aidl.IAccountCallBack");
        onLogout();
        reply.writeNoException();
        return true;
      }
    }
    
    private static class Proxy
      implements IAccountCallBack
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
      
      @Override
      public void onAccountResult(String first, String second, String third)
        throws RemoteException
      {
        // The strings go in parameter order, first to third; reordering them here or in the stub's
        // reads would silently swap the values.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.vivo.plugin.aidl.IAccountCallBack");
          data.writeString(first);
          data.writeString(second);
          data.writeString(third);
          // Flags 0 makes the call synchronous: it blocks until the receiver's onTransact has
          // filled in the reply.
          this.remote.transact(1, data, reply, 0);
          reply.readException();
        }
        finally
        {
          // Recycling in finally returns both parcels to the pool even when transact or
          // readException throws.
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public void onLoginSuccess()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.vivo.plugin.aidl.IAccountCallBack");
          this.remote.transact(2, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public void onLogout()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.vivo.plugin.aidl.IAccountCallBack");
          this.remote.transact(3, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}

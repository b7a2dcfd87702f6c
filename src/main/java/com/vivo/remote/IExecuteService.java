/*
 * Defines a Binder service contract with ten calls, plus Stub and Proxy classes that marshal them.
 * A client turns a service binder into an IExecuteService with asInterface. Each Proxy method
 * writes the descriptor token and its arguments, sends a numbered transaction and waits for the
 * reply. On the service side, Stub.onTransact checks the token, reads the arguments in the same
 * order and calls the abstract method. Several calls carry callback binders, which the stub turns
 * back into interfaces with each type's Stub.asInterface, so the service can call into the client
 * later.
 */
package com.vivo.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IExecuteService
  extends IInterface
{
  public void cancel(String id)
    throws RemoteException;
  
  public void close()
    throws RemoteException;
  
  public void executeCommand(String command)
    throws RemoteException;
  
  public void invokeWithCallback(IInvokeCallback callback, String first, String second, int firstNumber, int secondNumber)
    throws RemoteException;
  
  public void notifyEvent(int firstNumber, String first, String second, int secondNumber)
    throws RemoteException;
  
  public void putValue(String key, String value)
    throws RemoteException;
  
  public void registerToken(IBinder token, String name)
    throws RemoteException;
  
  public void setStatus(String name, int status)
    throws RemoteException;
  
  public void startTask(String name, IAccountCallBack accountCallBack, ITaskCallback taskCallback, int number, ITaskListener taskListener)
    throws RemoteException;
  
  public void submitInfo(String first, String second, String third, String fourth, String fifth)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IExecuteService
  {
    /**
     * A null binder gives null. A binder whose queryLocalInterface returns an IExecuteService for
     * this descriptor is used directly. Anything else is wrapped in a Proxy, so every call then
     * crosses the binder as a transaction.
     */
    public static IExecuteService asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.vivo.plugin.aidl.ExecuteServiceAIDL");
      if ((localInterface != null) && ((localInterface instanceof IExecuteService))) {
        return (IExecuteService)localInterface;
      }
      return new Proxy(binder);
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Codes map as follows: 1 startTask, 2 close, 3 executeCommand, 4 putValue, 5 cancel, 6
      // submitInfo, 7 notifyEvent, 8 invokeWithCallback, 9 setStatus and 10 registerToken. They
      // follow this table, not the order the methods are declared in, and the Proxy must send the
      // same numbers. Unknown codes fall to Binder's default handling.
      switch (code)
      {
      default: 
        return super.onTransact(code, data, reply, flags);
      case INTERFACE_TRANSACTION: 
        reply.writeString("com.vivo.plugin.aidl.ExecuteServiceAIDL");
        return true;
      case 1: 
        data.enforceInterface("com.vivo.plugin.aidl.ExecuteServiceAIDL");
        // Java evaluates arguments left to right, so the reads take the parcel in exactly the
        // order the proxy wrote it: name, account callback binder, task callback binder, the int,
        // then the listener binder. A null binder comes back as a null interface.
        startTask(data.readString(), IAccountCallBack.Stub.asInterface(data.readStrongBinder()), ITaskCallback.Stub.asInterface(data.readStrongBinder()), data.readInt(), ITaskListener.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 2: 
        data.enforceInterface("com.vivo.plugin.aidl.ExecuteServiceAIDL");
        close();
        reply.writeNoException();
        return true;
      case 3: 
        data.enforceInterface("com.vivo.plugin.aidl.ExecuteServiceAIDL");
        executeCommand(data.readString());
        reply.writeNoException();
        return true;
      case 4: 
        data.enforceInterface("com.vivo.plugin.aidl.ExecuteServiceAIDL");
        // Example: putValue("k", "v") arrives as the token, then "k", then "v". The first
        // readString yields the key and the second the value, so the implementation receives ("k",
        // "v").
        putValue(data.readString(), data.readString());
        reply.writeNoException();
        return true;
      case 5: 
        data.enforceInterface("com.vivo.plugin.aidl.ExecuteServiceAIDL");
        cancel(data.readString());
        reply.writeNoException();
        return true;
      case 6: 
        data.enforceInterface("com.vivo.plugin.aidl.ExecuteServiceAIDL");
        submitInfo(data.readString(), data.readString(), data.readString(), data.readString(), data.readString());
        reply.writeNoException();
        return true;
      case 7: 
        data.enforceInterface("com.vivo.plugin.aidl.ExecuteServiceAIDL");
        // Here the order is int, string, string, int, matching notifyEvent's parameters, so the
        // two ints are read at the two ends of the parcel.
        notifyEvent(data.readInt(), data.readString(), data.readString(), data.readInt());
        reply.writeNoException();
        return true;
      case 8: 
        data.enforceInterface("com.vivo.plugin.aidl.ExecuteServiceAIDL");
        // The callback binder comes first, then the two strings and the two ints, the same order
        // invokeWithCallback's proxy writes them.
        invokeWithCallback(IInvokeCallback.Stub.asInterface(data.readStrongBinder()), data.readString(), data.readString(), data.readInt(), data.readInt());
        reply.writeNoException();
        return true;
      case 9: 
        data.enforceInterface("com.vivo.plugin.aidl.ExecuteServiceAIDL");
        setStatus(data.readString(), data.readInt());
        reply.writeNoException();
        return true;
      case 10: 
        data.enforceInterface("com.vivo.plugin.aidl.ExecuteServiceAIDL");
        // The token binder is passed through raw, without asInterface, so the implementation
        // receives whatever binder the client registered.
        registerToken(data.readStrongBinder(), data.readString());
        reply.writeNoException();
        return true;
      }
    }
    
    private static class Proxy
      implements IExecuteService
    {
      /**
       * The service's binder; every proxy method sends its transaction on it and asBinder hands it
       * back.
       */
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
      public void cancel(String id)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.vivo.plugin.aidl.ExecuteServiceAIDL");
          data.writeString(id);
          // cancel is declared first but is transaction 5, because the number comes from the
          // stub's table and not from declaration order.
          this.remote.transact(5, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public void close()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.vivo.plugin.aidl.ExecuteServiceAIDL");
          // close sends only the descriptor token; the stub reads nothing more before calling
          // close.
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
      public void executeCommand(String command)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.vivo.plugin.aidl.ExecuteServiceAIDL");
          data.writeString(command);
          this.remote.transact(3, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public void invokeWithCallback(IInvokeCallback callback, String first, String second, int firstNumber, int secondNumber)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.vivo.plugin.aidl.ExecuteServiceAIDL");
          // A null callback is written as a null binder, which the stub's
          // IInvokeCallback.Stub.asInterface turns back into null.
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          data.writeString(first);
          data.writeString(second);
          data.writeInt(firstNumber);
          data.writeInt(secondNumber);
          // Code 8 pairs with the stub's case that reads the binder, two strings and two ints in
          // this same order.
          this.remote.transact(8, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public void notifyEvent(int firstNumber, String first, String second, int secondNumber)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.vivo.plugin.aidl.ExecuteServiceAIDL");
          data.writeInt(firstNumber);
          data.writeString(first);
          data.writeString(second);
          data.writeInt(secondNumber);
          this.remote.transact(7, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public void putValue(String key, String value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.vivo.plugin.aidl.ExecuteServiceAIDL");
          data.writeString(key);
          data.writeString(value);
          this.remote.transact(4, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public void registerToken(IBinder token, String name)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.vivo.plugin.aidl.ExecuteServiceAIDL");
          // The token goes as a strong binder, keeping this object alive on the receiving side
          // while that side holds the reference.
          data.writeStrongBinder(token);
          data.writeString(name);
          this.remote.transact(10, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public void setStatus(String name, int status)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.vivo.plugin.aidl.ExecuteServiceAIDL");
          data.writeString(name);
          data.writeInt(status);
          this.remote.transact(9, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public void startTask(String name, IAccountCallBack accountCallBack, ITaskCallback taskCallback, int number, ITaskListener taskListener)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.vivo.plugin.aidl.ExecuteServiceAIDL");
          data.writeString(name);
          // Each callback is sent as its binder, or null if it is absent, between the name and the
          // int, matching the stub's read order for code 1.
          data.writeStrongBinder(accountCallBack != null ? accountCallBack.asBinder() : null);
          data.writeStrongBinder(taskCallback != null ? taskCallback.asBinder() : null);
          data.writeInt(number);
          data.writeStrongBinder(taskListener != null ? taskListener.asBinder() : null);
          // Like every proxy call here, flags 0 blocks until the service returns, and
          // readException rethrows any exception the service wrote into the reply.
          this.remote.transact(1, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public void submitInfo(String first, String second, String third, String fourth, String fifth)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.vivo.plugin.aidl.ExecuteServiceAIDL");
          data.writeString(first);
          data.writeString(second);
          data.writeString(third);
          data.writeString(fourth);
          data.writeString(fifth);
          // The five strings are sent in parameter order under code 6, and the stub reads them
          // back first to fifth.
          this.remote.transact(6, data, reply, 0);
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

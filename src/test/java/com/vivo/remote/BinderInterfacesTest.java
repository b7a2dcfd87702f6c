/*
 * Round-trip tests for the AIDL-style interfaces: each call goes through a proxy, is written to
 * parcels and arrives at a stub, which appends a line to the shared calls list. Comparing that
 * list with the expected one checks both the arguments and the order in which the calls landed,
 * including a callback made from inside a service method.
 */
package com.vivo.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderInterfacesTest
{
  private final List<String> calls = new ArrayList<>();

  /** The other process's end: it hands each transaction on and offers no local interface. */
  private static IBinder remote(final Binder target)
  {
    // An anonymous Binder never attaches an interface, so asInterface on it finds nothing local
    // and must build a proxy; its onTransact passes the parcels straight to the target stub's
    // transact.
    return new Binder()
    {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
      {
        return target.transact(code, data, reply, flags);
      }
    };
  }

  private final IAccountCallBack.Stub account = new IAccountCallBack.Stub()
  {
    @Override
    public void onAccountResult(String first, String second, String third) { calls.add("onAccountResult " + first + " " + second + " " + third); }

    @Override
    public void onLoginSuccess() { calls.add("onLoginSuccess"); }

    @Override
    public void onLogout() { calls.add("onLogout"); }
  };

  @Test
  public void accountCallsReachTheStubThroughTheProxy() throws RemoteException
  {
    // assertNotSame confirms the proxy path was taken, so the three calls below are really
    // marshalled rather than made on the stub directly.
    IAccountCallBack proxy = IAccountCallBack.Stub.asInterface(remote(account));
    assertNotSame(account, proxy);
    proxy.onAccountResult("uid", "name", "token");
    proxy.onLoginSuccess();
    proxy.onLogout();
    assertEquals(List.of("onAccountResult uid name token", "onLoginSuccess", "onLogout"), calls);
  }

  @Test
  public void executeServiceCallsReachTheServiceInOrder() throws RemoteException
  {
    // Stubs with no methods, whose identity is checked after the trip through the parcels.
    final ITaskCallback taskCallback = new ITaskCallback.Stub() {};
    final ITaskListener taskListener = new ITaskListener.Stub() {};
    final IInvokeCallback invokeCallback = new IInvokeCallback.Stub() {};
    final Binder token = new Binder();
    IExecuteService.Stub service = new IExecuteService.Stub()
    {
      @Override
      public IBinder asBinder() { return this; }

      @Override
      public void startTask(String name, IAccountCallBack accountCallBack, ITaskCallback callback, int number, ITaskListener listener) throws RemoteException
      {
        calls.add("startTask " + name + " " + number);
        // These assertions need the binder read back from the parcel to resolve to the same local
        // stub, which is what asInterface does when queryLocalInterface finds it.
        assertSame(taskCallback, callback);
        assertSame(taskListener, listener);
        // Calls back into the account stub from inside startTask, which is why onLoginSuccess sits
        // right after "startTask login 7" in the expected list.
        accountCallBack.onLoginSuccess();
      }

      @Override
      public void close() { calls.add("close"); }

      @Override
      public void executeCommand(String command) { calls.add("executeCommand " + command); }

      @Override
      public void putValue(String key, String value) { calls.add("putValue " + key + " " + value); }

      @Override
      public void cancel(String id) { calls.add("cancel " + id); }

      @Override
      public void submitInfo(String first, String second, String third, String fourth, String fifth) { calls.add("submitInfo " + first + second + third + fourth + fifth); }

      @Override
      public void notifyEvent(int firstNumber, String first, String second, int secondNumber) { calls.add("notifyEvent " + firstNumber + first + second + secondNumber); }

      @Override
      public void invokeWithCallback(IInvokeCallback callback, String first, String second, int firstNumber, int secondNumber)
      {
        assertSame(invokeCallback, callback);
        calls.add("invokeWithCallback " + first + second + firstNumber + secondNumber);
      }

      @Override
      public void setStatus(String name, int status) { calls.add("setStatus " + name + " " + status); }

      @Override
      public void registerToken(IBinder binder, String name)
      {
        assertSame(token, binder);
        calls.add("registerToken " + name);
      }
    };

    // Unlike the account stub, the service is passed without the remote wrapper, yet the test
    // still expects a distinct proxy back.
    IExecuteService proxy = IExecuteService.Stub.asInterface(service);
    assertNotSame(service, proxy);
    proxy.startTask("login", IAccountCallBack.Stub.asInterface(remote(account)), taskCallback, 7, taskListener);
    proxy.close();
    proxy.executeCommand("pay");
    proxy.putValue("key", "value");
    proxy.cancel("42");
    proxy.submitInfo("a", "b", "c", "d", "e");
    proxy.notifyEvent(1, "x", "y", 2);
    proxy.invokeWithCallback(invokeCallback, "p", "q", 3, 4);
    proxy.setStatus("level", 5);
    proxy.registerToken(token, "game");
    // Each expected line pairs with one proxy call above, in the same order, apart from the nested
    // onLoginSuccess.
    assertEquals(List.of("startTask login 7", "onLoginSuccess", "close", "executeCommand pay", "putValue key value",
        "cancel 42", "submitInfo abcde", "notifyEvent 1xy2", "invokeWithCallback pq34", "setStatus level 5",
        "registerToken game"), calls);
  }
}

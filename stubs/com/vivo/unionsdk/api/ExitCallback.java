// Stand-in for vivo's union SDK (a sign-in and billing service, not served here): the exit callback.
package com.vivo.unionsdk.api;

public interface ExitCallback
{
  void onExitCancel();
  
  void onExitConfirm();
}

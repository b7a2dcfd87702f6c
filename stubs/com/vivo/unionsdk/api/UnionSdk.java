// Stand-in for vivo's union SDK (a sign-in and billing service, not served here): init only logs,
// exit asks the person with a plain dialog.
package com.vivo.unionsdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class UnionSdk
{
  /**
   * Context and debug are ignored here, whereas the real SDK uses them to set itself up.
   */
  public static void init(Context context, String appId, boolean debug)
  {
    Log.d("UnionSdk", "init " + appId);
  }
  
  public static void exit(Activity activity, final ExitCallback callback)
  {
    new AlertDialog.Builder(activity)
      .setMessage("确定退出游戏吗？")
      .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
      .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
      .show();
  }
}

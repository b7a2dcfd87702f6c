/*
 * Starts the vivo union SDK when the process is created, and counts started activities to tell
 * when the whole app has gone to the background and come back. On each return it runs a wake-up ad
 * hook, which currently only logs. Two static helpers are meant to be called from activities. One
 * runs the SDK's exit flow and finishes the activity only on confirm. The other asks for runtime
 * permissions on Android 6.0 and later.
 */
package com.prilevio.vivochannel;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.vivo.unionsdk.api.ExitCallback;
import com.vivo.unionsdk.api.UnionSdk;

public class VivoApplication extends Application
{
  /**
   * Number of activities that are between onStart and onStop; zero means no activity of this app
   * is visible.
   */
  private int activityStartCount = 0;
  /**
   * Set when the count drops to zero and cleared by the next activity start, so the wake-up hook
   * fires once per return rather than on every start.
   */
  private boolean inBackground = false;
  
  private void showWakeAd()
  {
    Log.d("11111", "打开一个唤醒广告");
  }
  
  /**
   * The SDK decides which callback fires; only onExitConfirm finishes the given activity, while
   * cancel just logs and leaves it running.
   */
  public static void setExitCallback(final Activity activity)
  {
    UnionSdk.exit(activity, new ExitCallback()
    {
      @Override
      public void onExitCancel()
      {
        Log.d("1111", "VivoUnionSDK");
      }
      
      @Override
      public void onExitConfirm()
      {
        Log.d("1111", "onExitConfirm");
        activity.finish();
      }
    });
  }
  
  /**
   * Below API 23 permissions are granted at install, so nothing is asked. If either phone state or
   * storage is missing, all four are requested together; for example, with storage granted but
   * phone state denied, storage is still listed again. The answer reaches the activity's
   * onRequestPermissionsResult with request code 321.
   */
  public static void requestPermissions(Activity activity)
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    {
      boolean phoneStateGranted = ActivityCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
      boolean storageGranted = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
      if ((!phoneStateGranted) || (!storageGranted))
      {
        String[] permissions = new String[4];
        permissions[0] = "android.permission.WRITE_EXTERNAL_STORAGE";
        permissions[1] = "android.permission.READ_PHONE_STATE";
        permissions[2] = "android.permission.INTERNET";
        permissions[3] = "android.permission.ACCESS_NETWORK_STATE";
        ActivityCompat.requestPermissions(activity, permissions, 321);
      }
    }
  }
  
  @Override
  public void onCreate()
  {
    super.onCreate();
    UnionSdk.init(this, "YOUR_APP_ID", false);
    registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
    {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
      
      @Override
      public void onActivityDestroyed(Activity activity) {}
      
      @Override
      public void onActivityPaused(Activity activity) {}
      
      @Override
      public void onActivityResumed(Activity activity) {}
      
      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
      
      @Override
      public void onActivityStarted(Activity activity)
      {
        VivoApplication.this.activityStartCount++;
        // Coming back from the background shows the wake-up ad once.
        if (VivoApplication.this.inBackground)
        {
          VivoApplication.this.inBackground = false;
          VivoApplication.this.showWakeAd();
        }
      }
      
      @Override
      public void onActivityStopped(Activity activity)
      {
        // Moving between screens starts the new activity before the old one stops, so the count
        // only reaches zero when the app truly leaves the foreground. Example: count 1, the user
        // presses Home, so it goes to 0 and the flag is set; on reopening, the count goes back to
        // 1 and the wake-up hook runs.
        VivoApplication.this.activityStartCount--;
        if (VivoApplication.this.activityStartCount == 0) {
          VivoApplication.this.inBackground = true;
        }
      }
    });
  }
}

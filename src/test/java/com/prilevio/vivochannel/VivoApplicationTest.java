/*
 * Robolectric tests for VivoApplication that cover SDK start-up, a wake ad when the app returns
 * from the background, the exit dialog and runtime permission requests. They check log lines,
 * dialogs and Robolectric shadows rather than real SDK results, so they depend on the exact tags
 * and messages the code logs.
 */
package com.prilevio.vivochannel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VivoApplicationTest
{
  /**
   * Order matters here: assertArrayEquals compares the request position by position.
   */
  private static final String[] REQUESTED = {
    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
    "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE" };

  private static long wakeAds()
  {
    return ShadowLog.getLogsForTag("11111").stream().filter(log -> log.msg.equals("打开一个唤醒广告")).count();
  }

  @Test
  public void androidCreatesTheApplicationAndInitsTheSdk()
  {
    assertTrue(RuntimeEnvironment.getApplication() instanceof VivoApplication);
    assertTrue(ShadowLog.getLogsForTag("UnionSdk").stream().anyMatch(log -> log.msg.contains("YOUR_APP_ID")));
  }

  @Test
  public void wakeAdShowsOnceWhenTheAppComesBackFromTheBackground()
  {
    // Trace: both activities start. Stopping the first leaves the second visible, so no ad is
    // shown, and stopping the second sends the app to the background. Bringing the second back
    // logs one ad, and the first returning while the second is already showing adds none.
    ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
    ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
    first.pause().stop();
    assertEquals(0, wakeAds());
    second.pause().stop();
    second.restart().start().resume();
    assertEquals(1, wakeAds());
    first.restart().start().resume();
    assertEquals(1, wakeAds());
  }

  private static Activity confirmExit(int button)
  {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    VivoApplication.setExitCallback(activity);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    dialog.getButton(button).performClick();
    // Runs anything the button click queued on the main looper before the caller checks
    // isFinishing.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  @Test
  public void exitDialogFinishesOnlyWhenConfirmed()
  {
    assertTrue(confirmExit(DialogInterface.BUTTON_POSITIVE).isFinishing());
    assertFalse(confirmExit(DialogInterface.BUTTON_NEGATIVE).isFinishing());
  }

  @Test
  public void permissionsAreRequestedOnlyWhileNotGranted()
  {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    VivoApplication.requestPermissions(activity);
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertArrayEquals(REQUESTED, request.requestedPermissions);
    assertEquals(321, request.requestCode);

    // Only the first two entries are granted, yet no request follows, so the remaining two do not
    // trigger a request on their own.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(REQUESTED[0], REQUESTED[1]);
    Activity granted = Robolectric.buildActivity(Activity.class).setup().get();
    VivoApplication.requestPermissions(granted);
    assertNull(shadowOf(granted).getLastRequestedPermission());
  }
}

/*
 * Robolectric test that starts the PrivacyWeb activity, checks its web view and bundled policy
 * page, then presses a button and expects the activity to finish.
 */
package com.prilevio.vivochannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyWebTest
{
  @Test
  public void showsThePolicyPageAndGoesBack() throws Exception
  {
    PrivacyWeb activity = Robolectric.buildActivity(PrivacyWeb.class).setup().get();
    WebView webView = activity.findViewById(AppResources.Id.web_view);
    assertTrue(webView.getSettings().getJavaScriptEnabled());
    // Robolectric's shadow records the last URL passed to loadUrl, so this proves the page is
    // loaded from the app's assets.
    assertEquals("file:///android_asset/Privacy.html", shadowOf(webView).getLastLoadedUrl());
    try (InputStream page = activity.getAssets().open("Privacy.html"))
    {
      // Reads the asset directly, because the shadow web view renders nothing; the check only
      // looks for a known phrase in the file.
      assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("隐私政策"));
    }

    activity.findViewById(AppResources.Id.button5).performClick();
    assertTrue(activity.isFinishing());
  }
}

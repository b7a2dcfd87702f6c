/*
 * Shows a bundled HTML privacy page in a WebView with JavaScript enabled, and closes the screen
 * when the layout's back button handler runs.
 */
package com.prilevio.vivochannel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PrivacyWeb extends Activity {
    private WebView webView;

    public void backBtnClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.privacylayout);
        this.webView = findViewById(AppResources.Id.web_view);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links clicked in the page inside this WebView instead of
        // handing them to an external browser.
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.loadUrl("file:///android_asset/Privacy.html");
    }
}

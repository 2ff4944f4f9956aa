/*
 * Builds its layout in code: a horizontal progress bar above a WebView that takes the rest of the
 * height. It then loads the page from the "url" extra. The web and chrome clients each receive
 * this activity, and progressBar and webView are public fields they can reach.
 */
package com.google.pguide;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import permissionguide2.PermissionGuideChromeClient;
import permissionguide2.PermissionGuideWebViewClient;

/** Shows a permission guide page (the "url" extra) with a progress bar over it. */
public class PermissionGuideActivity extends Activity {
    public static final int DEFAULT_FLAG = 0;
    public ProgressBar progressBar;
    public WebView webView;
    /**
     * Read from the "isCommonWeb" extra, false when the extra is absent; this file only stores it.
     */
    public boolean isCommonWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCommonWeb = getIntent().getBooleanExtra("isCommonWeb", false);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 100 matches the 0 to 100 scale of WebChromeClient progress.
        progressBar.setMax(100);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PermissionGuideWebViewClient(this));
        webView.setWebChromeClient(new PermissionGuideChromeClient(this));
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 makes the WebView fill whatever space the progress bar leaves.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        String url = getIntent().getStringExtra("url");
        // With no "url" extra the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, so its resources go with the activity.
        webView.destroy();
        super.onDestroy();
    }
}

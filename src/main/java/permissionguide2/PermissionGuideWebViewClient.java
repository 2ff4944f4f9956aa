/*
 * Web view callbacks for the permission guide page. Only onPageFinished adds behavior: it hides
 * the activity's progress bar and picks the page background from the activity's isCommonWeb flag.
 * The resource, error and URL-override callbacks only defer to WebViewClient's defaults.
 */
package permissionguide2;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.pguide.PermissionGuideActivity;

import androidx.core.content.ContextCompat;

import fenrato.locationtracker.gpstracker.familylocator.R;

public final class PermissionGuideWebViewClient extends WebViewClient {
    public final PermissionGuideActivity activity;

    public PermissionGuideWebViewClient(PermissionGuideActivity permissionGuideActivity) {
        this.activity = permissionGuideActivity;
    }

    @Override
    public final void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        PermissionGuideActivity permissionGuideActivity = this.activity;
        View progressView = permissionGuideActivity.progressBar;
        // The progress bar may be null here, so it is checked before being set to View.GONE (8).
        // This also hides it if the progress callback never reached 100.
        if (progressView != null) {
            progressView.setVisibility(8);
        }
        // The common guide, opened by PermissionGuideManager.showGuideDialog, gets a white
        // background. Pages opened by openGuide get the no_color resource instead.
        if (permissionGuideActivity.isCommonWeb) {
            WebView guideWebView = permissionGuideActivity.webView;
            guideWebView.setBackgroundColor(ContextCompat.getColor(permissionGuideActivity, R.color.pg_white));
            return;
        }
        WebView pageWebView = permissionGuideActivity.webView;
        pageWebView.setBackgroundColor(ContextCompat.getColor(permissionGuideActivity, R.color.no_color));
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // The default result leaves link navigation to the WebView itself.
        return super.shouldOverrideUrlLoading(webView, url);
    }
}

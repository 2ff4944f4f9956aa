/*
 * Mirrors the WebView's load progress onto the guide activity's progress bar.
 */
package permissionguide2;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.pguide.PermissionGuideActivity;

public final class PermissionGuideChromeClient extends WebChromeClient {
    public final PermissionGuideActivity activity;

    public PermissionGuideChromeClient(PermissionGuideActivity permissionGuideActivity) {
        this.activity = permissionGuideActivity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        PermissionGuideActivity permissionGuideActivity = this.activity;
        permissionGuideActivity.progressBar.setProgress(progress);
        // 0 and 8 are View.VISIBLE and View.GONE. The bar shows while loading, is removed at 100,
        // and appears again if a later load restarts progress.
        if (progress < 100) {
            permissionGuideActivity.progressBar.setVisibility(0);
        } else {
            permissionGuideActivity.progressBar.setVisibility(8);
        }
    }
}

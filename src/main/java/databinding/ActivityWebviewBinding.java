/*
 * Holds the web screen's progress bar and WebView as given, and takes the progress bar's parent as
 * the layout root.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

/** The views of activity_webview. */
public final class ActivityWebviewBinding implements ViewBinding {
    public final ProgressBar pb;
    public final WebView wvEmail;

    public ActivityWebviewBinding(ProgressBar pb, WebView wvEmail) {
        this.pb = pb;
        this.wvEmail = wvEmail;
    }

    @Override
    public View getRoot() {
        // Null while the progress bar has no parent.
        return (View) pb.getParent();
    }
}

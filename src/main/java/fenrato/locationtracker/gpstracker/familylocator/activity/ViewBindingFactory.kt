/*
 * Builds an ActivityWebviewBinding from a ComponentActivity's view and serves as the factory for
 * WebViewActivity's binding delegate. It looks up the progress bar first, then the web view, and
 * throws a NullPointerException naming the resource of whichever lookup returned null.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import Ma.c_2
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.ComponentActivity
import databinding.ActivityWebviewBinding
import fenrato.locationtracker.gpstracker.familylocator.R
import utils.AppUtils

internal class ViewBindingFactory : (ComponentActivity) -> ActivityWebviewBinding {

    override fun invoke(activity: ComponentActivity): ActivityWebviewBinding {

        val view = c_2.c(activity)

        // id of the view currently being looked up, reported when it is missing
        var id = R.id.pb
        val pb = A3.a_2.h(R.id.pb, view) as ProgressBar?
        if (pb != null) {
            // Advanced before the second lookup, so a missing web view is reported as wvEmail
            // rather than pb.
            id = R.id.wvEmail
            val wv1 = A3.a_2.h(R.id.wvEmail, view) as WebView?
            if (wv1 != null) {
                return ActivityWebviewBinding(
                    pb,
                    wv1,
                )
            }
        }

        throw NullPointerException(AppUtils.decodeString("", "") + view.resources.getResourceName(id))
    }
}

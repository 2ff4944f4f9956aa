/*
 * Dismiss listener that runs the callback first, then clears the shared isGuideVisible flag;
 * onShow does nothing.
 */
package app.guide

import callbacks.DismissCallback as OnDismissCallback
import com.google.android.gms.common.api.isGuideVisible

internal class DismissCallback(val callback: () -> Unit) : OnDismissCallback {
    
    override fun onShow() {
    }
    
    override fun onDismiss() {
        callback.invoke()
        
        isGuideVisible = false
    }
}

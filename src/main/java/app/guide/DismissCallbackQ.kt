/*
 * Dismiss listener that clears the shared isGuideVisible flag before running the callback, so the
 * callback already sees it false.
 */
package app.guide

import callbacks.DismissCallback as OnDismissCallback
import com.google.android.gms.common.api.isGuideVisible

internal class DismissCallbackQ(val callback: () -> Unit) : OnDismissCallback {
    
    override fun onShow() {
    }
    
    override fun onDismiss() {
        isGuideVisible = false
        
        callback.invoke()
    }
}

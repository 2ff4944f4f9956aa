/*
 * Global layout listener that unregisters itself before running the callback, so the callback
 * fires for just one layout pass.
 */
package app.ui.listeners2

import android.view.View
import android.view.ViewTreeObserver

class OneShotLayoutListener(
    private val view: View,
    private val onLayout: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        onLayout()
    }
}

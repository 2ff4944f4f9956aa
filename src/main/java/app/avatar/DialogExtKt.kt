/*
 * Dialog window helpers that set the width through the window attributes and make the window
 * background transparent.
 */
package app.avatar

import androidx.appcompat.app.AlertDialog as d_2

fun android.app.Dialog?.setDialogWidth(width: Int) {
    // A null dialog, or one without a window, is left unchanged.
    this?.let { dialog ->
        dialog.window?.let { window ->
            val params = dialog.window?.attributes
            params?.width = width
            window.attributes = params
        }
    }
}
fun d_2.setTransparentBackground() {
    this.window?.setBackgroundDrawableResource(android.R.color.transparent)
}

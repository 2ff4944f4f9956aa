/*
 * Bottom sheet dialog whose show prints and swallows any exception instead of letting it
 * propagate.
 */
package app.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

open class SafeBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

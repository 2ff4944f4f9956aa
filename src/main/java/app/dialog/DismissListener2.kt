/*
 * Dismiss listener that dispatches on type. A type of 0 forwards to a BindSuccessDialog's
 * dismissCallback, and any other value calls onConfirm on a GuideDialog.
 */
package app.dialog

import android.content.DialogInterface
import permissionguide.GuideDialog

class DismissListener2(private val target: Any, private val type: Int) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        val identifier = this.type
        val target = this.target
        when (identifier) {
            0 -> {
                // The cast throws ClassCastException if target is not the class that type selects.
                target as BindSuccessDialog
                target.dismissCallback?.invoke()
            }

            else -> {
                target as GuideDialog
                target.onConfirm()
                return
            }
        }
    }
}

/*
 * Opens one of three dialogs when a debug screen view is clicked, chosen by the mode number fixed
 * at construction.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import android.view.View
import app.dialog.PermissionDialogA12
import app.dialog.PermissionDialogLt29
import app.dialog.FcmTokenErrorDialog

class DebugActivityClickListener(private val activity: DebugActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any mode other than 0 or 1, negative values included, falls through to the A12
        // permission dialog.
        when (mode) {
            0 -> {
                PermissionDialogLt29(
                    this.activity,
                    false,
                    true
                ).show( NoOpListener2())
            }
            1 -> {
                FcmTokenErrorDialog(this.activity, 0).show(ReturnUnitLambdaC)
            }
            else -> {
                PermissionDialogA12(
                    this.activity,
                    true,
                    true
                ).show(EmptyCallback())
            }
        }
    }
}

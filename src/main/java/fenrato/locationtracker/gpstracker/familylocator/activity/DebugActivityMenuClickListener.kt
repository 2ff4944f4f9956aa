/*
 * Handles a debug menu click by showing either the location-not-updating tip or the Lt29
 * permission dialog, depending on the index given at construction.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import android.view.View
import app.dialog.LocationNotUpdateTipDialog
import app.dialog.PermissionDialogLt29

class DebugActivityMenuClickListener(private val activity: DebugActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any index other than 0 opens the permission dialog.
        when (index) {
            0 -> {
                LocationNotUpdateTipDialog(this.activity).show()
            }
            else -> {
                PermissionDialogLt29(
                    this.activity,
                    true,
                    true
                ).show(NoOpListener2())
            }
        }
    }
}

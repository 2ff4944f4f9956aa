/*
 * Closes the splash activity when any button of the dialog this listener is attached to is
 * pressed.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import android.content.DialogInterface

class SplashDialogClickListener(private val activity: SplashActivity) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        this.activity.finish()
    }
}

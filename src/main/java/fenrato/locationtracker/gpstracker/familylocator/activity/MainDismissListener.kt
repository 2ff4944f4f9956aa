/*
 * Forwards a DialogDismissListener dismissal to the main activity's onDialogDismissed handler.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import listener.DialogDismissListener

class MainDismissListener(private val activity: MainActivity) : DialogDismissListener {
    override fun onDismiss() {
        activity.onDialogDismissed()
    }
}

/*
 * Click action on the debug screen: each tap opens a new WaitingUpdateDialog with its second
 * argument true.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import android.view.View
import app.dialog.WaitingUpdateDialog

internal class ShowLoadingUpdateDialogAction(private val activity: DebugActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        WaitingUpdateDialog(activity, true).showDialog()
    }
}

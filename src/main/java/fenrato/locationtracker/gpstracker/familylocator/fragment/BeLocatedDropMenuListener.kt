/*
 * Confirms a disconnect request for one user: it shows a dialog built from string resources and,
 * only on confirm, sends a select action carrying that user to the fragment's view model.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import app.dialog.MessageDialog
import app.model.Action
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import fenrato.locationtracker.gpstracker.familylocator.dialog.BeLocatorListDropMenu

class BeLocatedDropMenuListener(
    private val fragment: BeLocatedFragment,
    private val info: UserInfo
) : BeLocatorListDropMenu.DisconnectListener {

    override fun onDisconnect() {
        // Ask the user to confirm via dialog
        if (!fragment.isAdded) {
            return
        }
        val activity = fragment.requireActivity()
        val message = fragment.getString(2131886144, info.username)
        val confirmText = fragment.getString(2131886697)
        val cancelText = fragment.getString(2131886390)
        val listener = object : MessageDialog.Listener {
            // MessageDialog's buttons leave the dismissing to the listener
            lateinit var shown: MessageDialog

            override fun onConfirm() {
                shown.dialog.dismiss()
                fragment.beLocatedViewModel.onAction(Action.Select(info))
            }

            override fun onCancel() = shown.dialog.dismiss()
        }
        val confirmDialog = MessageDialog(activity, "", message, confirmText, cancelText, listener = listener)
        // Set before showing, so a button press never reads the lateinit field while it is still
        // uninitialized.
        listener.shown = confirmDialog
        confirmDialog.showWithWidth()
    }
}

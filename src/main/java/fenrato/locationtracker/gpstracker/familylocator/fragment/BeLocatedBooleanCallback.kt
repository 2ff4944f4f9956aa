package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.appcompat.app.AlertDialog
import app.model.Action

/** The user-info dialog's answer: yes binds to the user; either answer closes the dialog. */
class BeLocatedBooleanCallback(private val fragment: BeLocatedFragment, private val dialog: AlertDialog) : (Boolean) -> Unit {
    override fun invoke(need: Boolean) {
        dialog.dismiss()
        if (need && fragment.isAdded) fragment.beLocatedViewModel.dispatch(Action.Refresh)
    }
}

package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.appcompat.app.AlertDialog
import app.state.UiState

/**
 * The user-info dialog's answer; either answer closes the dialog. Yes to someone already connected shows that
 * (Cancelled); else it goes to the bind (Retry: the waiting dialog and an interstitial when one is loaded).
 */
class BeLocatedBooleanCallback(private val fragment: BeLocatedFragment, private val dialog: AlertDialog) : (Boolean) -> Unit {
    override fun invoke(need: Boolean) {
        dialog.dismiss()
        if (!need || !fragment.isAdded) return
        val state = fragment.beLocatedViewModel.stateFlow.value
        val connected = state.userList?.any { it.userid == state.newUserInfo.userid && it.relation != 0 } == true
        fragment.beLocatedViewModel.emitEffect(if (connected) UiState.Cancelled else UiState.Retry)
    }
}

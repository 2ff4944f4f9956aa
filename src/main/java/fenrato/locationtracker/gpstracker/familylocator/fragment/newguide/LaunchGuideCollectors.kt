/*
 * Connects the fragment's view model to its screen when invoked with a coroutine scope. One
 * coroutine shows or hides the progress group from the name-update state, and another reacts to
 * code messages. Both run only as long as the given scope.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.newguide

import android.view.View
import app.dialog.FcmTokenErrorDialog
import app.model.Message2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class LaunchGuideCollectors(private val fragment: NewGuideUpdateName) : (CoroutineScope) -> Unit {
    override fun invoke(scope : CoroutineScope) {
        // Launch coroutine for updating state
        scope.launch {
            // distinctUntilChangedBy drops emissions where only other state fields changed, so
            // visibility is touched only when isUpdatingName flips, for example false to true
            // shows the progress group.
            fragment.viewModel.stateFlow()
                .distinctUntilChangedBy { it.isUpdatingName }
                .collect { state ->
                    if (fragment.isAdded) {  // Check if fragment is still attached
                        fragment.binding.progressGroup.visibility =
                            if (state.isUpdatingName) View.VISIBLE else View.GONE
                    }
                }
        }

        // Launch coroutine for messages
        scope.launch {
            // Only Message2.Code is handled here; the else branch ignores every other message
            // type.
            fragment.viewModel.messages.collect { message ->
                when (message) {
                    is Message2.Code -> {
                        val code = message.code
                        // Each code goes to the presenter first; codes other than 2 and 3 get
                        // nothing further.
                        fragment.presenter.handleCode(code)
                        when (code) {
                            2 -> {
                                fragment.registerBackHandler()
                            }

                            3 -> {
                                if (fragment.isAdded) {  // Check if fragment is still attached
                                    // Closing the dialog calls nextTv's click handler again,
                                    // repeating whatever its listener does.
                                    FcmTokenErrorDialog(fragment.requireActivity(), 1).show {
                                        if (fragment.isAdded) {  // Fragment may have been detached while the dialog was shown
                                            fragment.binding.nextTv.callOnClick()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}

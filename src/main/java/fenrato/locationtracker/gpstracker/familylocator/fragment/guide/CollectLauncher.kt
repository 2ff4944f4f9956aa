/*
 * Starts two coroutines in the given scope that connect the name-update screen's view model to its
 * views. One shows or hides the progress group from the updating flag, and the other reacts to
 * code messages from the event stream. Both run until their flows end or the scope is cancelled,
 * so the caller's scope sets how long they live.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

import android.view.View
import app.dialog.FcmTokenErrorDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import app.model.Message2

class CollectLauncher(private val fragment: GuideUpdateName) : Function1<CoroutineScope, Unit> {

    override operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            // distinctUntilChangedBy drops states whose isUpdatingName equals the previous one, so
            // visibility changes only when the flag flips: the flags true, true, false give two
            // updates.
            fragment.viewModel.states()
                .distinctUntilChangedBy { it.isUpdatingName }
                .collect { state ->
                    val isContinueToHome = fragment.binding.progressGroup
                    isContinueToHome.setVisibility(
                        if (state.isUpdatingName) View.VISIBLE else View.GONE
                    )
                }
        }


        scope.launch {
            fragment.viewModel.events.collect { message ->
                when (message) {
                    is Message2.Code -> {
                        val code = message.code
                        // Every code is logged before the branch, including codes other than 2 and
                        // 3, which do nothing else.
                        fragment.analytics.logCode(code)
                        // Code 2 asks for confirmation; code 3 opens a dialog whose action clicks submit again.
                        when (code) {
                            2 -> fragment.showConfirmDialog()
                            3 -> {
                                // The check keeps requireActivity from throwing if the fragment
                                // detached before the event arrived.
                                if (fragment.isAdded) {
                                    FcmTokenErrorDialog(fragment.requireActivity(), 1)
                                        .show(ClickSubmitAction(fragment))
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

/*
 * Mirrors the view model's loading flag onto the fragment's views: while loading, the group view
 * shows and the second text and divider are disabled.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.distinctUntilChangedBy

internal class BeLocatedStateCollectSuspend(
    private val fragment: BeLocatedFragment
) {

    suspend fun run() {
        // Only changes in isLoading pass through, so other state updates cause no view work.
        fragment.beLocatedViewModel.stateFlow
            .distinctUntilChangedBy { it.isLoading }
            .collect { state ->
                with(fragment) {
                    binding.groupView.isVisible = state.isLoading
                    binding.secondTv.isEnabled = !state.isLoading
                    binding.divider.isEnabled = !state.isLoading
                }
            }
    }
}

/*
 * Refreshes the fragment on each refresh event, but only when permission is granted or the app
 * state is ready.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import state.AppState

internal class BeLocatedCollectSuspend(
    private val fragment: BeLocatedFragment
) {

    suspend fun run() {
        fragment.mainViewModel.refreshEvents.collect {
            if (fragment.permissionChecker.isGranted() || AppState.isReady()) {
                fragment.refresh()
            }
        }
    }
}

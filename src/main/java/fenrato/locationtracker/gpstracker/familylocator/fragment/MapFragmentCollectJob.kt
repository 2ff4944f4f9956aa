/*
 * Watches the main view model's active flag for a map fragment and may schedule a guide runnable
 * on the map holder after each emission. A true value shows the progress view first, and nothing
 * more happens unless the permission checker is enabled. Scheduling goes ahead on first run with
 * setting3 on, or else only when the retry count is zero and setting4 is off.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.activity.m_2
import androidx.core.view.isVisible
import app.dao.AppPreferences
import app.dao.ConfigFlags
import kotlinx.coroutines.flow.FlowCollector
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity

object MapFragmentCollectJob {

    suspend fun collect(fragment: MapFragment) {
        fragment.mainVm.activeFlag.collect(MapFragmentFlagCollector(fragment))
    }

    internal class MapFragmentFlagCollector(private val fragment: MapFragment) : FlowCollector<Boolean> {
        override suspend fun emit(active: Boolean) {
            if (active) {
                fragment.binding.progressView.isVisible = true
            }
            // Returning here never hides the progress view, so an earlier true emission leaves it
            // visible.
            if (!fragment.permissionChecker.isEnabled()) return

            val firstRun = AppPreferences.isFirstRun()
            if (firstRun && ConfigFlags.isSetting3) {
                fragment.tag.also { tag -> DebugLog.forTag(tag).log(m_2.x("sbH_59C6iqz-5O-A1a2c5daVjK-8", "K7TjtmBr")) }
            } else {
                val retryCount = AppPreferences.getRetryCount()
                val needSwitchTab = retryCount == 0
                // Example: a retry count of 2 returns here, while 0 with setting4 off continues.
                if (!needSwitchTab || ConfigFlags.isSetting4) {
                    return
                }
            }

            // The flag is set before the runnable is posted, so it is already in place when the
            // runnable runs.
            MapFragment.suppressAutoSwitch = true

            val activity = fragment.requireActivity()
            // Wait longer while the main activity's bottom bar is still animating
            var delay = 100L
            delay = if (activity is MainActivity && activity.bottomBarAnimating) 500L else delay
            DebugLog.forTag(m_2.x("Cmgid351HGRl", "54O5hmAk")).log(m_2.x("JXQkcFkgAGUUYSw6", "AIpNk6PK") + delay)
            // The runnable runs on the map holder's thread after the delay, and is built with 0.
            fragment.binding.mapHolder.postDelayed(MapGuideRunnable(fragment, 0), delay)
        }
    }
}

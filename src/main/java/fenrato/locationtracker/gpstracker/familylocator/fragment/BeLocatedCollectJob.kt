/*
 * Collects the be-located view model's state, passing on a state only when its user list differs
 * from the previous one, and updates the fragment's views for three cases. A null list hides the
 * map, content and paste views. An empty list shows the map and may show the paste view and
 * auto-fill the invite code. A non-empty list shows the content, feeds the adapter, and may post a
 * delayed task or auto-fill. The emitter reads and writes shared flags on BeLocatedFragment,
 * AppPreferences and ConfigFlags, so what one emission does depends on what earlier ones set.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.activity.m_2
import androidx.appcompat.widget.u1_2
import androidx.core.view.isVisible
import app.dao.AppPreferences
import app.dao.ConfigFlags
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.FlowCollector
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.BeLocatedState

object BeLocatedCollectJob {

    /**
     * Suspends while the state flow is collected. Each emission that passes the filter runs the
     * emitter once, on the collecting coroutine.
     */
    suspend fun collect(fragment: BeLocatedFragment) {
        fragment.beLocatedViewModel.state()
            .distinctUntilChangedBy(BeLocatedUserListMapper)
            .collect(BeLocatedUserListEmitter(fragment))
    }

    /**
     * Key selector for distinctUntilChangedBy. Keys are compared with ==, so a user list equal to
     * the previous one does not re-run the emitter.
     */
    internal object BeLocatedUserListMapper : (BeLocatedState) -> List<UserInfo>? {
        override operator fun invoke(state: BeLocatedState): List<UserInfo>? = state.userList
    }

    internal class BeLocatedUserListEmitter(private val fragment: BeLocatedFragment) : FlowCollector<BeLocatedState> {
        override suspend fun emit(state: BeLocatedState) {
            val tag = m_2.x("MmV7bythRWU2RiVhVG1cbnQ=", "yMp7H1oV")
            DebugLog.forTag(tag).log(m_2.x("dC1gLRRsHHNBPT0=", "YQrw35cy") + state.userList)

            val userList = state.userList
            with(fragment.binding) {
                // No list yet: every list-related view is hidden and paste clicks are disabled.
                if (userList == null) {
                    mapView.isVisible = false
                    contentLayout.isVisible = false
                    pasteView.isVisible = false
                    pasteView.enableClickListener = false

                } else if (userList.isEmpty()) {
                    // Before initialization, the empty state is set only while the map is hidden;
                    // afterwards it is always set. The flag is true only when permission is
                    // granted, the retry count is exactly 1 and isSetting8 is off.
                    if (!fragment.isInitialized) {
                        if (!mapView.isVisible) {
                            fragment.dataSource.setEmptyState(
                                fragment.permissionChecker.isGranted() && AppPreferences.getRetryCount() == 1 && !ConfigFlags.isSetting8,
                            )
                        }
                    } else {
                        fragment.dataSource.setEmptyState(
                            fragment.permissionChecker.isGranted() && AppPreferences.getRetryCount() == 1 && !ConfigFlags.isSetting8,
                        )
                    }

                    // Clearing the flag sends later empty lists through the first branch. There
                    // the map, made visible below, blocks another setEmptyState unless something
                    // hides the map again.
                    if (fragment.isInitialized) {
                        fragment.isInitialized = false
                    }
                    mapView.isVisible = true
                    contentLayout.isVisible = false

                    // With permission granted, the paste view stays hidden in two cases: retry
                    // count 1 with isSetting8 off, or first run with isSetting3 on. For example,
                    // granted, retry count 2 and not first run shows the paste view.
                    val suelePasto_normal = !BeLocatedFragment.isAutoPasteShowing
                    if (suelePasto_normal) {
                        val granted = fragment.permissionChecker.isGranted()
                        val prefs = AppPreferences
                        val hidePaste = granted && (prefs.getRetryCount() == 1 && !ConfigFlags.isSetting8 || prefs.isFirstRun() && ConfigFlags.isSetting3)

                        if (!hidePaste) {
                            pasteView.isVisible = true
                            pasteView.enableClickListener = true
                            BeLocatedFragment.autoFillInviteCode(fragment)
                        }

                    }
                } else {
                    // Users exist: the list content replaces the map and paste views.
                    pasteView.isVisible = false
                    pasteView.enableClickListener = false
                    mapView.isVisible = false
                    contentLayout.isVisible = true
                    fragment.adapter?.setNewData(userList)
                    run {
                        // isSetting9 is set to true before posting, so the retry-count path fires
                        // once until that flag is cleared. The first-run path with isSetting3 is
                        // not guarded by it.
                        if (BeLocatedFragment.canShowLocatedState(fragment)) {
                            val prefs = AppPreferences
                            if (prefs.isFirstRun() && ConfigFlags.isSetting3 || fragment.permissionChecker.isGranted() && prefs.getRetryCount() != 0 && !ConfigFlags.isSetting9) {
                                ConfigFlags.isSetting9 = true
                                listView.postDelayed(u1_2(fragment, 8), 300L)
                            }
                        } else {
                            // When the located state cannot be shown, auto-fill runs if
                            // isSetting10 is on or permission is missing.
                            val isSetting10 = ConfigFlags.isSetting10
                            if (isSetting10 || !fragment.permissionChecker.isGranted()) {
                                BeLocatedFragment.autoFillInviteCode(fragment)
                            }
                        }
                    }
                }

                // The first emission only consumes the static first-show flag. Every later
                // emission reloads the data source, and exceptions from reload are caught.
                val firstShow = BeLocatedFragment.isFirstShow
                if (firstShow) {
                    BeLocatedFragment.isFirstShow = false
                } else {
                    val hasUsers: Boolean? = !(userList == null || userList.isEmpty())
                    if (hasUsers != null) {
                        try {
                            fragment.dataSource.reload()
                        } catch (e: Exception) {
                        }
                    }
                }
                // The input becomes focusable whenever the map is showing, which the empty-list
                // branch always ensures.
                if (mapView.isVisible == true) {
                    inputView.isFocusable = true
                    inputView.isFocusableInTouchMode = true
                }
            }
        }
    }
}

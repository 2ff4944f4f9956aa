package fenrato.locationtracker.gpstracker.familylocator.fragment

import ads.AdPreloader
import ads.AdSlots
import app.location.AppLogger
import androidx.activity.m_2
import androidx.core.view.isVisible
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.MapState
import fenrato.locationtracker.gpstracker.familylocator.utils.RateFrom
import app.dao.AppPreferences
import app.dao.ConfigFlags

class MapCollectLambda(private val fragment: MapFragment) {
    object MapBeLocatorMapper : Lambda<List<UserInfo>?>(1), (MapState) -> List<UserInfo>? {
        override fun invoke(state: MapState) = state.beLocatorList
    }

    inner class MapBeLocatorCollector(private val fragment: MapFragment) :
        FlowCollector<MapState> {
        override suspend fun emit(value: MapState) {
            emitState(value)
        }

        suspend fun emitState(state: MapState) {
            val its = state.beLocatorList
            DebugLog.forTag(m_2.x("", ""))
                .log(m_2.x("", ""))
            when {
                its == null -> {
                    val binding = fragment.binding
                    binding.emptyGroup.isVisible = false
                    fragment.showLocatingList(false)
                }

                !its.isNullOrEmpty() -> {
                    if (fragment.permissionChecker.isEnabled()) {
                        if (!fragment.isReady) {
                            if (fragment.shouldShowLocatingGuide()) {
                                fragment.isReady = true
                                val dialog = fragment.shareDialog
                                val isMapShowing = dialog?.isShowing == true
                                if (isMapShowing) {
                                    fragment.guideShown = true
                                } else {
                                    val binding = fragment.binding
                                    val delayMillis = if (binding.locatingView.isVisible) {
                                        100L
                                    } else {
                                        600L
                                    }
                                    val mapView = fragment.binding.root
                                    val runnable =
                                        MapGuideRunnable(fragment, 1)
                                    mapView.postDelayed(runnable, delayMillis)
                                }
                            }
                        }
                    }
                    val entities = its
                    val isAdded = fragment.isAdded
                    val isTrue = isAdded == true
                    if ((isTrue) && (fragment.binding.locatingView.updateUsers(entities))) {
                        fragment.logger.logInfo(m_2.x("", ""))
                        if (AppLogger.enabled) {
                            fragment.logger.logInfo(m_2.x("", ""))
                            fragment.logger.logInfo(
                                m_2.x("", "") +
                                    AppLogger.getConnectionType()
                            )
                        }
                        val binding = fragment.binding
                        binding.bannerView.isVisible = true
                        // Slide the banner in from above its own height
                        with(binding.bannerView) {
                            translationY = -height.toFloat()
                            animate()
                                .translationY(0f)
                                .setDuration(300)
                                .setListener(DelayedHideAnimatorListener(fragment, binding))
                                .start()
                        }
                        if (!AdSlots.openAd.isLoaded()) {
                            AdPreloader.preload(fragment.requireActivity())
                        }
                        val binding2 = fragment.binding
                        val shouldSetPendingGuide = binding2.locatingView.isVisible
                        val isActuallyVisible: Boolean
                        if (shouldSetPendingGuide) {
                            val binding = fragment.binding
                            val viewHeight = binding.locatingView.getHeight()
                            val bindingH = fragment.binding
                            isActuallyVisible = viewHeight == bindingH.locatingView.getViewHeight()
                        } else {
                            isActuallyVisible = false
                        }
                        if (isActuallyVisible) {
                            val logger =
                                DebugLog.forTag(m_2.x("", ""))
                            logger.log(m_2.x("", ""))
                            fragment.hasPendingGuide = true
                        }
                        DebugLog.forTag(m_2.x("", ""))
                            .log(m_2.x("", ""))
                        val isShowing = fragment.shareDialog?.isShowing == true
                        val isRateSetting7 = ConfigFlags.isSetting7
                        val isReady = fragment.isReady
                        if (isShowing) {
                            fragment.pendingRateRequest = true
                            DebugLog.forTag(m_2.x("", ""))
                                .log(m_2.x("", ""))
                        } else if ((isReady) && (!isRateSetting7)) {
                            DebugLog.forTag(m_2.x("", ""))
                                .log(m_2.x("", ""))
                        } else {
                            val activity = fragment.requireActivity()
                            if (activity is MainActivity) {
                                activity.rateFrom = RateFrom.ADD_LOCATED
                                activity.checkPermissions(true)
                            }
                        }
                    }
                    val bindingL = fragment.binding
                    bindingL.emptyGroup.isVisible = false
                    fragment.showLocatingList(true)
                    fragment.updateUserMarkers(state.beLocatorList)
                }

                else -> {
                    if (its.isEmpty()) {
                        fragment.updateUserMarkers(state.beLocatorList)
                        val bindingX = fragment.binding
                        bindingX.emptyGroup.isVisible = true
                        fragment.showLocatingList(false)
                        AppPreferences.levelCount = 0
                    }
                }
            }
            val isAutoCenter = fragment.autoCenter
            if (isAutoCenter == true) {
                fragment.autoCenter = false
                return
            }
            val needsRefresh = !state.beLocatorList.isNullOrEmpty()
            fragment.pendingFlag = needsRefresh
            val isNeedsRefresh =
                fragment.needsRefresh == true
            if (isNeedsRefresh && (fragment.pendingFlag != null)) {
                try {
                    fragment.logger.logRetry()
                    val flag = fragment.pendingFlag == true
                    if (flag) {
                        fragment.logger.logWarning(m_2.x("", ""))
                        if (AppLogger.enabled) {
                            fragment.logger.logWarning(m_2.x("", ""))
                        }
                    }
                } catch (ignored: Exception) {
                }
                fragment.needsRefresh = false
            }
            return
        }
    }

    suspend operator fun invoke() {
        fragment.mapVm.state
            .distinctUntilChangedBy(MapBeLocatorMapper)
            .collect(MapBeLocatorCollector(fragment))
    }
}

package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.view.View
import androidx.activity.m_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.DebugLog
import app.model.Preference
import time.TimeUtils
import kotlin.math.abs
import locationlist.FooterStateAdapter
import fenrato.locationtracker.gpstracker.familylocator.api.beans.LocationInfo
import fenrato.locationtracker.gpstracker.familylocator.view.scroll.CustomPullDispatchLayout

class LocationScrollListener(private val fragment: LocationListFragment) : RecyclerView.OnScrollListener() {
    private var scrollState = 0
    private var scrollUp = true
    private var dragDistance = 0
    
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        scrollState = newState
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager ?: return
            if (layoutManager is LinearLayoutManager) {
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val layout = recyclerView.parent as CustomPullDispatchLayout
                fragment.footerAdapter?.let { footer ->
                    if (lastVisibleItem == fragment.locationAdapter!!.itemCount) {
                        if (footer.boundHolder?.binding?.loadingView?.let { it.visibility == View.GONE } == false) {
                            layout.pullListener = PullDistanceCallback(footer, recyclerView)
                            layout.setPullSuccessCallback(PullSuccessCallback(fragment))
                            return
                        }
                    }
                    layout.pullListener = null
                }
            }
        }
    }
    
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager != null && layoutManager is LinearLayoutManager) {
                if (fragment.locationAdapter != null) {
                    val direction = dy < 0
                    if (direction != scrollUp) {
                        scrollUp = !scrollUp
                        dragDistance = 0
                    }
                    dragDistance += dy
                    if (abs(dragDistance) >= 20) {
                        val visibleItem = if (dragDistance > 0) {
                            layoutManager.findLastVisibleItemPosition()
                        } else {
                            layoutManager.findFirstCompletelyVisibleItemPosition()
                        }
                        val itemCount = fragment.locationAdapter?.snapshot()
                        if (itemCount != null && itemCount.isNotEmpty() && visibleItem in itemCount.indices) {
                            try {
                                val item = fragment.locationAdapter!!.getItem(visibleItem) as LocationInfo?
                                item?.timeline?.let { time ->
                                    if (fragment.lastRefreshTime == 0L) {
                                        fragment.lastRefreshTime = time
                                        return
                                    }
                                    if (!TimeUtils.isSameDay(fragment.lastRefreshTime * 1000, time * 1000)) {
                                        DebugLog.tag(m_2.x("", "")).log(m_2.x("", "") + time)
                                        fragment.viewModel.handleEvent(Preference.Interval(time))
                                        fragment.lastRefreshTime = time
                                        dragDistance = 0
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    return
                }
            }
        }
    }

    
    class PullDistanceCallback(
        private val footerAdapter: FooterStateAdapter,
        private val recyclerView: RecyclerView
    ) : (Int) -> Unit {
        override fun invoke(distance: Int) {
            footerAdapter.boundHolder?.let {
                if (it.binding.footerView.visibility != View.VISIBLE) {
                    DebugLog.tag(m_2.x("", "")).log(m_2.x("", ""))
                    return@let
                }
                it.binding.footerView.layoutParams.let { layoutParams ->
                    layoutParams.height += distance
                    it.binding.footerView.layoutParams = layoutParams
                }
            }
            recyclerView.scrollBy(0, distance)
        }
    }
    
    class PullSuccessCallback(private val fragment: LocationListFragment) : () -> Unit {
        override fun invoke() {
            fragment.footerAdapter?.boundHolder?.binding?.run {
                loadingTv.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
                spaceProgressBottom.visibility = View.VISIBLE
                fragment.footerAdapter?.boundHolder?.setLoadingVisible(false)
            }
            fragment.viewModel.handleEvent(Preference.Sync)
        }
    }
}

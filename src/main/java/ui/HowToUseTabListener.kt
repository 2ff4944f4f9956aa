/*
 * Keeps the tab strip's look in step with the selection: the newly selected tab gets black text
 * with its typeface flag on, and its position is saved, while the tab left behind gets black_70
 * text with the flag off.
 */
package ui

import com.google.android.material.tabs.TabLayout
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.HowToUseActivity

/** Restyles the tabs as the selection moves, and keeps the selected tab. */
class HowToUseTabListener(private val activity: HowToUseActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.setTabTextColor(tab, R.color.black)
        activity.setTabTypeface(tab, true)
        activity.saveTabPosition(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        activity.setTabTextColor(tab, R.color.black_70)
        activity.setTabTypeface(tab, false)
    }

    /**
     * Reselecting a tab changes no styling and saves no position.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}

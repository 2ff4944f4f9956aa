package ui

import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.HowToUseActivity

/** Each tab of the how-to screen: its title in a custom view, styled as selected for the opening tab. */
class HowToUseTabStrategy(
    private val activity: HowToUseActivity,
    private val selected: Int,
    private val titles: Array<String>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.customView = LayoutInflater.from(activity).inflate(R.layout.item_how_to_use_tab, null)
        tab.customView!!.findViewById<TextView>(R.id.text1).text = titles[position]
        activity.setTabTextColor(tab, if (position == selected) R.color.black else R.color.black_70)
        activity.setTabTypeface(tab, position == selected)
    }
}

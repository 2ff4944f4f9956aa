package ui

import androidx.viewpager2.widget.ViewPager2
import fenrato.locationtracker.gpstracker.familylocator.activity.GuideAdActivity

/** The other version's page-change callback of [GuideAdActivity]; what it did on a page change isn't in the sources. */
class GuidePageCallback(val activity: GuideAdActivity) : ViewPager2.OnPageChangeCallback()

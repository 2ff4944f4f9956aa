/*
 * Starts HowToUseActivity through its start helper on a plain Activity, then builds it from the
 * recorded intent. It checks the two tab titles and their order, that selecting a tab moves the
 * ViewPager2 to that page once the looper runs, and that the back button finishes the screen.
 */
package fenrato.locationtracker.gpstracker.familylocator

import android.app.Activity
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import fenrato.locationtracker.gpstracker.familylocator.activity.HowToUseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import stubhost.AppProcessShadow
import stubhost.SignedPackageShadow

/** The how-to screen, started by its intent: two titled tabs over its pages; a tab moves the pages; back closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppProcessShadow::class, SignedPackageShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class HowToUseTest {
    @Test
    fun tabs_move_the_pages_and_back_closes_the_screen() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start only fires the intent; Robolectric records it without creating the activity, so
        // the next line builds the screen from it.
        HowToUseActivity.start(from, 0, true)
        val screen = Robolectric.buildActivity(HowToUseActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val tabs = screen.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf(screen.getString(R.string.text_guest), screen.getString(R.string.how_to_use)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.text1).text.toString() })

        tabs.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        // The page change is posted, so the looper must run before currentItem reads 1.
        assertEquals(1, screen.findViewById<ViewPager2>(R.id.vp_learn).currentItem)

        screen.findViewById<android.view.View>(R.id.btn_back).performClick()
        assertTrue(screen.isFinishing)
    }
}

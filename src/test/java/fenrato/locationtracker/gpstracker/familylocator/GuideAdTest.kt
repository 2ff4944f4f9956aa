/*
 * Builds GuideAdActivity from its intent with the interstitial fill switched on or off through
 * AdFill, then counts the view pager's pages and walks Back through them. start clears preferences
 * and destroys ProviderConfigC's interstitial before each build, so the page count depends only on
 * the fill given. AdFill is reset to false after the test so later tests start unfilled.
 */
package fenrato.locationtracker.gpstracker.familylocator

import ads2.ProviderConfigC
import android.content.Intent
import app.dao.AppPreferences
import com.google.android.gms.ads.AdFill
import fenrato.locationtracker.gpstracker.familylocator.activity.GuideAdActivity
import fenrato.locationtracker.gpstracker.familylocator.activity.NewUserGuideActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import stubhost.AppProcessShadow
import stubhost.SignedPackageShadow

/** The other version's guide-ad screen, started by its intent: its ad page stays only when the guide's interstitial fills, and Back walks the pages on to the new-user guide. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppProcessShadow::class, SignedPackageShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class GuideAdTest {
    @After
    fun stop() = AdFill.set(false)

    private fun start(fill: Boolean): GuideAdActivity {
        AppPreferences.clear()
        ProviderConfigC.destroyInterstitial()
        AdFill.set(fill)
        val intent = Intent(RuntimeEnvironment.getApplication(), GuideAdActivity::class.java)
        val screen = Robolectric.buildActivity(GuideAdActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return screen
    }

    @Test
    fun the_ad_page_goes_when_no_interstitial_fills_and_back_leads_on_to_the_new_user_guide() {
        // With a fill the pager has 3 pages; without one, 2.
        assertEquals(3, start(true).binding.viewPager.adapter!!.itemCount)

        val screen = start(false)
        assertEquals(2, screen.binding.viewPager.adapter!!.itemCount)
        // After the first Back the pager is on page 1 and the screen stays open; the second Back
        // finishes it and starts NewUserGuideActivity.
        screen.onBackPressed()
        assertEquals(1, screen.binding.viewPager.currentItem)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
        assertEquals(NewUserGuideActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}

package fenrato.locationtracker.gpstracker.familylocator

import ads2.AdUnitIdProvider
import ads2.PrivacyManager
import ads2.ProviderConfigB
import ads2.ProviderConfigF
import app.dao.AppPreferences
import com.google.android.gms.ads.AdFill
import fenrato.locationtracker.gpstracker.familylocator.activity.GuideLanguageActivity
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import stubhost.AppProcessShadow
import stubhost.SignedPackageShadow
import stubhost.StartProgram
import stubserver.ReplacementServer
import java.util.concurrent.TimeUnit

/** Interstitials: a tab change shows a loaded one, and goes on without one when none loaded; the daily clicks stop further loads. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppProcessShadow::class, SignedPackageShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class InterstitialTest {
    private lateinit var server: ReplacementServer

    @Before
    fun start() {
        server = ReplacementServer.startForApp()
        AppPreferences.clear()
        for (ad in listOf(AdUnitIdProvider, ProviderConfigF, ProviderConfigB)) ad.destroyInterstitial()
        PrivacyManager.lastShownTime = 0
    }

    @After
    fun stop() {
        server.stop()
        AdFill.set(false)
        AdFill.setClicked(false)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun a_tab_change_shows_the_loaded_interstitial_and_goes_on_without_one_when_the_load_failed() {
        val me = server.addUser("Ann", "token-ann")
        fun newPersonSharesWithMe(name: String) {
            val other = server.addUser(name, "token-$name")
            server.addLink(me.userid, other.userid)
            server.addPosition(other.userid, "48.8584,2.2945", System.currentTimeMillis() / 1000)
        }
        newPersonSharesWithMe("Bob")
        AppPreferences.userId = me.userid
        AdFill.set(false)
        val main = StartProgram.launch(2) as MainActivity
        val map = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<MapFragment>().single()
        // the map tab asks for its interstitial when one more person shares with me; nothing fills
        waitFor { (map.googleMap?.markers?.size ?: 0) > 0 && !ProviderConfigB.loading }
        main.binding.bottomNavigationView.selectedItemId = R.id.beLocated
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(R.id.beLocated, main.navController.currentDestination?.id)
        assertEquals(0L, PrivacyManager.lastShownTime)

        AdFill.set(true)
        newPersonSharesWithMe("Cid")
        main.binding.bottomNavigationView.selectedItemId = R.id.map
        waitFor { ProviderConfigB.isLoaded() }
        main.binding.bottomNavigationView.selectedItemId = R.id.beLocated
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(R.id.beLocated, main.navController.currentDestination?.id)
        assertTrue(PrivacyManager.lastShownTime > 0)
        assertFalse(ProviderConfigB.isLoaded())
    }

    @Test
    fun the_map_pop_tap_shows_the_loaded_interstitial_but_not_again_within_the_interval() {
        AppPreferences.userId = server.addUser("Ann", "token-ann").userid
        AdFill.set(true)
        val main = StartProgram.launch(1) as MainActivity
        val map = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<MapFragment>().single()
        fun loadAndTap() {
            ProviderConfigB.loadAd(main)
            waitFor { ProviderConfigB.isLoaded() }
            map.binding.pgPopTv.performClick()
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        }
        loadAndTap()
        val shown = PrivacyManager.lastShownTime
        assertTrue(shown > 0)
        assertFalse(ProviderConfigB.isLoaded())
        loadAndTap()
        assertEquals(shown, PrivacyManager.lastShownTime)
        assertTrue(ProviderConfigB.isLoaded())
    }

    @Test
    fun after_ten_clicked_ads_in_a_day_no_interstitial_loads() {
        AdFill.set(true)
        AdFill.setClicked(true)
        val screen = Robolectric.buildActivity(GuideLanguageActivity::class.java).setup().get()
        repeat(10) {
            ProviderConfigB.loadAd(screen)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            assertTrue(ProviderConfigB.isLoaded())
            ProviderConfigB.showAd(screen)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        ProviderConfigB.loadAd(screen)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertFalse(ProviderConfigB.isLoaded())
    }
}

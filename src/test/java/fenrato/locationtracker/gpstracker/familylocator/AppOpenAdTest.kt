package fenrato.locationtracker.gpstracker.familylocator

import ads2.ProviderConfigG
import fenrato.locationtracker.gpstracker.familylocator.ad.safe.AppOpenBackAdManager
import android.app.Activity
import com.google.android.gms.ads.AdFill
import fenrato.locationtracker.gpstracker.familylocator.activity.GuideLanguageActivity
import fenrato.locationtracker.gpstracker.familylocator.activity.LoadingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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

/** Coming back from the background shows the app-open ad, but not within the cool-down after the last one. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppProcessShadow::class, SignedPackageShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class AppOpenAdTest {
    @Before
    fun newProcess() {
        AdFill.set(true)
        // a new process: no screen of earlier tests counts as started
        AppOpenBackAdManager.javaClass.getDeclaredField("startedActivityCount").apply { isAccessible = true }.setInt(AppOpenBackAdManager, 0)
        AppOpenBackAdManager.skipNextAd = false
    }

    @Test
    fun back_from_the_background_shows_the_loaded_ad_outside_the_cool_down() {
        val screen = Robolectric.buildActivity(GuideLanguageActivity::class.java).setup()
        ProviderConfigG.lastCallbackTime = System.currentTimeMillis()
        screen.pause().stop().restart().resume()
        assertNull(shadowOf(screen.get()).nextStartedActivity)

        ProviderConfigG.lastCallbackTime = 0L
        screen.pause().stop().restart().resume()
        val next = shadowOf(screen.get()).nextStartedActivity
        assertEquals(LoadingActivity::class.java.name, next.component?.className)
        val loading: Activity = Robolectric.buildActivity(LoadingActivity::class.java, next).setup().get()
        repeat(20) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        assertTrue(loading.isFinishing)
        assertTrue(ProviderConfigG.lastCallbackTime > 0)
    }

    @Test
    fun turning_the_screen_is_no_return_from_the_background() {
        ProviderConfigG.lastCallbackTime = 0L
        val screen = Robolectric.buildActivity(GuideLanguageActivity::class.java).setup()
        screen.recreate()
        assertNull(shadowOf(screen.get().application).nextStartedActivity)
    }
}

/*
 * A Robolectric test that captures the intent WebViewActivity.start sends from a plain host
 * activity, builds the page activity from that intent, and checks the URL its WebView was told to
 * load.
 */
package fenrato.locationtracker.gpstracker.familylocator

import android.app.Activity
import android.webkit.WebView
import fenrato.locationtracker.gpstracker.familylocator.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubhost.AppProcessShadow
import stubhost.SignedPackageShadow

/** The web page screen, started by its intent, loads the page it was given (its initView runs from BaseActivity). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppProcessShadow::class, SignedPackageShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class WebPageTest {
    @Test
    fun the_started_page_loads_its_url() {
        // Any set-up activity serves as the starting context; its shadow records the intent that
        // start sends.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewActivity.start(from, "Help", "http://127.0.0.1:18080/help")
        // nextStartedActivity hands over the intent start sent, so the page gets its title and URL
        // exactly as a caller passes them.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // lastLoadedUrl is the URL the Robolectric WebView shadow recorded from loadUrl; nothing
        // is fetched.
        assertEquals("http://127.0.0.1:18080/help", shadowOf(page.findViewById<WebView>(R.id.wvEmail)).lastLoadedUrl)
    }
}

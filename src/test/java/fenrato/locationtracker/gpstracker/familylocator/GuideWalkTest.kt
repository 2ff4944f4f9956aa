/*
 * Walks a first run from the language screen to the main screen against a fresh server: it taps
 * through the language and guide pages, marks the network online, types a name, then checks the
 * user the server registered and what AppPreferences stored. The guide is built by hand from the
 * intent the language screen fired, since Robolectric only records started activities. Each click
 * idles the paused main looper for 600 ms, so work posted by one tap runs before the next.
 */
package fenrato.locationtracker.gpstracker.familylocator

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.dao.AppPreferences
import app.dao.FeatureFlags
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.activity.NewUserGuideActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubhost.AppProcessShadow
import stubhost.SignedPackageShadow
import stubhost.StartProgram
import stubserver.ReplacementServer
import java.util.concurrent.TimeUnit

/** A first run from the launcher: registration, the language, the guide's pages and a typed name, up to the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppProcessShadow::class, SignedPackageShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class GuideWalkTest {
    private lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        server = ReplacementServer.startForApp()
        AppPreferences.clear()
        FeatureFlags.preferences.edit().clear().commit() // an earlier test's flag (all under one hidden key) reads as GDPR mode
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Clicks a view of this activity and runs 600 ms of main-looper time, so posted work from the
     * click finishes before the next step.
     */
    private fun Activity.click(id: Int) {
        findViewById<android.view.View>(id).performClick()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    }

    /**
     * Gives the active network the internet capability, so code reading its capabilities sees the
     * phone online before the name is sent.
     */
    private fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    @Test
    fun the_guide_registers_the_named_user_and_opens_the_main_screen() {
        // The activity this returns is the language screen; tapping its icon records the intent
        // used to build the guide below.
        val language = StartProgram.launch(2)
        language.click(R.id.iconView)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val guide: FragmentActivity = Robolectric.buildActivity(NewUserGuideActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        guide.click(R.id.locateBgView)
        guide.click(R.id.goTv)
        // Four Next taps bring the guide to the page holding the name field.
        repeat(4) { guide.click(R.id.nextTv) }
        online()
        guide.findViewById<EditText>(R.id.nameEt).setText("Ann Lee")
        guide.click(R.id.nextTv)
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to 5 seconds for the registration to reach the server.
        while (server.users().none { it.username == "Ann Lee" } && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // single also checks that exactly one user was registered.
        val user = server.users().single()
        assertEquals("Ann Lee", user.username)
        assertEquals(user.userid, AppPreferences.userId)
        assertEquals(user.invitecode, AppPreferences.inviteCode)
        assertEquals(AppPreferences.fcmToken, user.token)
        // The switch to the main screen follows registration, so the looper runs about two more
        // seconds before the check.
        repeat(10) { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component?.className)
        assertTrue(guide.isFinishing)
    }
}

package fenrato.locationtracker.gpstracker.familylocator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.dao.AppPreferences
import fenrato.locationtracker.gpstracker.familylocator.activity.SplashActivity
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.NewUserGuideVm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import stubserver.ReplacementServer

/** A first start registers the user on the server and keeps the id and invite code the server gave. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RegistrationTest {
    private lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        server = ReplacementServer.startForApp()
        AppPreferences.clear() // a fresh install: the models keep their first preferences across tests
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun guide_view_model_registers_with_the_push_token() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        val vm = ViewModelProvider(activity)[NewUserGuideVm::class.java]
        vm.onStateChanged(activity, Lifecycle.Event.ON_START)
        val deadline = System.currentTimeMillis() + 5000
        while (AppPreferences.userId.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val user = server.users().single()
        assertEquals(user.userid, AppPreferences.userId)
        assertEquals(user.invitecode, AppPreferences.inviteCode)
        assertEquals(AppPreferences.fcmToken, user.token)
    }
}

package fenrato.locationtracker.gpstracker.familylocator

import app.location.PrefsStore
import com.google.firebase.messaging.FirebaseMessaging
import fenrato.locationtracker.gpstracker.familylocator.service.ForegroundService
import fenrato.locationtracker.gpstracker.familylocator.service.MyFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import stubhost.AppProcessShadow
import stubhost.PushDelivery
import stubhost.SignedPackageShadow
import stubhost.StartProgram
import stubserver.ReplacementServer
import java.util.concurrent.TimeUnit

/** Push messages: one addressed to this phone reaches its messaging service; a new token of this phone reaches the server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppProcessShadow::class, SignedPackageShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class PushTest {
    private lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        server = ReplacementServer.startForApp()
        PushDelivery.install(server)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun a_push_to_this_phone_starts_the_location_service() {
        PrefsStore.fetchEntry = FirebaseMessaging.getInstance().token.result
        StartProgram.launch(1)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 5000
        while (app.peekNextStartedService() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertEquals(ForegroundService::class.java.name, app.nextStartedService.component?.className)
    }

    @Test
    fun a_new_push_token_reaches_the_server() {
        val me = server.addUser("Ann", "old-token")
        app.dao.AppPreferences.userId = me.userid
        org.robolectric.Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("new-token")
        val deadline = System.currentTimeMillis() + 5000
        while (server.users().single().token != "new-token" && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertEquals("new-token", server.users().single().token)
    }
}

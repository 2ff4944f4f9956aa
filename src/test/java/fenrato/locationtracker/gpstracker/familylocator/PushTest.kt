package fenrato.locationtracker.gpstracker.familylocator

import app.dao.AppPreferences
import app.dao.TrackerPrefs
import app.location.PrefsStore
import app.location.RateEvents
import app.state.Action
import com.google.firebase.messaging.FirebaseMessaging
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.api.base.FcmMessage
import fenrato.locationtracker.gpstracker.familylocator.service.ForegroundService
import fenrato.locationtracker.gpstracker.familylocator.service.MyFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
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
import stubhost.AppProcessShadow
import stubhost.PushDelivery
import stubhost.SignedPackageShadow
import stubhost.StartProgram
import stubserver.ReplacementServer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Push messages: one addressed to this phone reaches its messaging service; a new token of this phone reaches the server;
 * the main screen names whoever a disconnect event comes from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppProcessShadow::class, SignedPackageShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class PushTest {
    private lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        server = ReplacementServer.startForApp()
        PushDelivery.install(server)
        AppPreferences.clear()
        TrackerPrefs.clear()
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
        AppPreferences.userId = me.userid
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("new-token")
        val deadline = System.currentTimeMillis() + 5000
        while (server.users().single().token != "new-token" && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertEquals("new-token", server.users().single().token)
    }

    @Test
    fun a_disconnect_event_from_someone_on_my_map_gives_the_main_screen_their_name() {
        val me = server.addUser("Ann", "token-ann")
        val bob = server.addUser("Bob", "token-bob")
        server.addLink(me.userid, bob.userid)
        AppPreferences.userId = me.userid
        val main = StartProgram.launch(1) as MainActivity
        val effects = mutableListOf<Action>()
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { main.mainVm.eventFlow.collect { effects += it } }
        // the event as CollectDisconnectEventLambda names it (push events parse from hidden keys, so one sent here can't carry it)
        RateEvents.eventFlow.tryEmit(FcmMessage("H0MAX31JJkN6ThRFO1RmVwtUG18RRTRMK0MSVCNS", bob.userid, me.userid))
        val deadline = System.currentTimeMillis() + 5000
        while (effects.none { it is Action.Label } && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        watch.cancel()
        assertEquals(Action.Label("Bob"), effects.single { it is Action.Label })
    }
}

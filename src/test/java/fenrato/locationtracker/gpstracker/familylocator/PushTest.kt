package fenrato.locationtracker.gpstracker.familylocator

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.dao.AppPreferences
import app.dao.TrackerPrefs
import app.di.AppComponent
import app.di.HiltApplication
import app.location.FcmSender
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
import org.junit.Assert.assertNotEquals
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
import kotlinx.coroutines.runBlocking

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
    fun a_push_from_a_watcher_makes_this_phone_report_at_once() {
        val app = RuntimeEnvironment.getApplication()
        val me = server.addUser("Ann", FirebaseMessaging.getInstance().token.result)
        AppPreferences.userId = me.userid
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8584
            longitude = 2.2945
            accuracy = 10f
            time = System.currentTimeMillis()
        })
        // a watcher's "update now" (LocationListNotifyUploadJob): a message with no target, through the same sender
        val component = (app as HiltApplication).generatedComponent() as AppComponent
        runBlocking {
            FcmSender(component.apiHelperProvider.get(), component.appRepositoryProvider.get()).sendFcmMessage(me.token, FcmMessage(), null)
        }
        val deadline = System.currentTimeMillis() + 5000
        while (server.positions().isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // Android runs the service the push started
            shadowOf(app).nextStartedService?.let { Robolectric.buildService(ForegroundService::class.java, it).create().startCommand(0, 1) }
            Thread.sleep(20)
        }
        assertEquals("48.8584,2.2945", server.positions().single().position())
        // the event names are hidden (""), so a push without a target parses as the first event, the interval one
        assertNotEquals(0L, TrackerPrefs.intervalSetting)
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

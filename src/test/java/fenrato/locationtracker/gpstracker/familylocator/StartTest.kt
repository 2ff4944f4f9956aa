package fenrato.locationtracker.gpstracker.familylocator

import app.dao.AppPreferences
import app.location.PrefsStore
import app.tracking.ActionListener
import app.tracking.NativeBridge
import fenrato.locationtracker.gpstracker.familylocator.activity.GuideLanguageActivity
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubhost.AppProcessShadow
import stubhost.SignedPackageShadow
import stubhost.StartProgram
import stubserver.ReplacementServer

/** The program's start, as a phone launches it, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppProcessShadow::class, SignedPackageShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest {
    private lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        server = ReplacementServer.startForApp()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun first_run_reaches_the_language_picker() {
        AppPreferences.clear()
        assertTrue(StartProgram.launch(2) is GuideLanguageActivity)
    }

    @Test
    fun with_a_stored_user_the_main_screen_opens_on_the_map_tab_and_each_tab_opens() {
        AppPreferences.clear()
        AppPreferences.userId = server.addUser("Ann", "token-ann").userid
        val top = StartProgram.launch(3)
        assertTrue(top is MainActivity)
        assertEquals(R.id.map, (top as MainActivity).navController.currentDestination?.id)
        val bar = top.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView)!!
        for (tab in listOf(R.id.beLocated, R.id.me, R.id.map)) {
            bar.selectedItemId = tab
            org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
            assertEquals(tab, top.navController.currentDestination?.id)
        }
    }

    @Test
    fun the_main_screen_sends_a_changed_push_token_to_the_server() {
        AppPreferences.clear()
        AppPreferences.userId = server.addUser("Ann", "old-token").userid
        AppPreferences.fcmToken = "old-token"
        StartProgram.launch(1)
        val token = com.google.firebase.messaging.FirebaseMessaging.getInstance().token.result
        val deadline = System.currentTimeMillis() + 5000
        while (server.users().single().token != token && System.currentTimeMillis() < deadline) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertEquals(token, server.users().single().token)
    }

    @Test
    fun coming_to_the_front_pushes_to_the_stored_token() {
        PrefsStore.fetchEntry = "token-of-this-phone"
        StartProgram.launch(2)
        val deadline = System.currentTimeMillis() + 5000
        while (server.pushes().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(listOf("token-of-this-phone"), server.pushes().single().tokens())
    }

    @Test
    fun the_dart_side_s_channel_calls_reach_the_app_and_are_answered() {
        StartProgram.launch(1)
        val dart = NativeBridge.flutterEngine!!.dartExecutor
        var unlocked = false
        NativeBridge.listeners["unlock"] = object : ActionListener {
            override fun onSuccess() { unlocked = true }
            override fun onFailure() {}
        }
        val replies = mutableListOf<Any?>()
        dart.send("dev.flutter.pigeon.ChannelApi.dispatchEvent", listOf("unlock", "ok")) { replies.add(it) }
        dart.send("dev.flutter.pigeon.ChannelApi.query", listOf("name")) { replies.add(it) }
        NativeBridge.listeners.remove("unlock")
        assertTrue(unlocked)
        assertEquals(listOf(null), replies[0])
        assertTrue((replies[1] as List<*>).single() is String)
    }
}

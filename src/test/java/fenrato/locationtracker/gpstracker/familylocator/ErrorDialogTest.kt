package fenrato.locationtracker.gpstracker.familylocator

import android.widget.Button
import androidx.activity.m_2
import androidx.core.os.bundleOf
import app.dao.AppPreferences
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.ErrorDialogFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import stubhost.AppProcessShadow
import stubhost.SignedPackageShadow
import stubhost.StartProgram
import stubserver.ReplacementServer
import java.util.concurrent.TimeUnit

/** A failed map load opens the connection error dialog; its Retry asks for the lists again, except after the server's too-many-requests answer. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppProcessShadow::class, SignedPackageShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class ErrorDialogTest {
    private lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        server = ReplacementServer.startForApp()
    }

    @After
    fun stopServer() = server.stop()

    private fun waitFor(millis: Long, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun a_failed_map_load_opens_the_dialog_and_retry_reloads_the_map_once_the_server_answers() {
        val me = server.addUser("Ann", "token-ann")
        server.stop()
        AppPreferences.clear()
        AppPreferences.userId = me.userid
        val main = StartProgram.launch(1) as MainActivity
        waitFor(3000) { main.navController.currentDestination?.id == R.id.errorDialog }
        assertEquals(R.id.errorDialog, main.navController.currentDestination?.id)
        server = ReplacementServer.startForApp()
        server.addUser("Ann", "token-ann")
        val bob = server.addUser("Bob", "token-bob")
        server.addLink(me.userid, bob.userid)
        server.addPosition(bob.userid, "48.8584,2.2945", System.currentTimeMillis() / 1000)
        val host = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        host.fragments.filterIsInstance<ErrorDialogFragment>().single().binding.frameLayout
            .findViewById<Button>(R.id.retryBtn).performClick()
        val map = host.fragments.filterIsInstance<MapFragment>().single()
        val tagged = { map.googleMap?.markers?.count { it.tag != null } ?: 0 }
        waitFor(5000) { tagged() > 0 }
        assertEquals(R.id.map, main.navController.currentDestination?.id)
        assertEquals(1, tagged())
    }

    @Test
    fun retry_reloads_the_lists_unless_the_code_is_request_frequency() {
        val me = server.addUser("Ann", "token-ann")
        val mum = server.addUser("Mum", "token-mum")
        AppPreferences.clear()
        AppPreferences.userId = me.userid
        val main = StartProgram.launch(1) as MainActivity
        main.binding.bottomNavigationView.selectedItemId = R.id.beLocated
        val host = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        waitFor(1000) { false }
        val list = { host.fragments.filterIsInstance<BeLocatedFragment>().single().beLocatedViewModel.stateFlow.value.userList }
        server.addLink(mum.userid, me.userid)
        fun retry(code: String) {
            main.navController.navigate(R.id.errorDialog, bundleOf(m_2.x("ImFn", "eTiPT6Kn") to code))
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            host.fragments.filterIsInstance<ErrorDialogFragment>().single().binding.frameLayout
                .findViewById<Button>(R.id.retryBtn).performClick()
        }

        retry("429")
        waitFor(1500) { false }
        assertTrue(list().isNullOrEmpty())
        retry("500")
        waitFor(5000) { !list().isNullOrEmpty() }
        assertEquals(mum.userid, list()!!.single().userid)
    }
}

package fenrato.locationtracker.gpstracker.familylocator

import app.dao.AppPreferences
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The map tab shows the people who share their location with me, at their reported positions. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppProcessShadow::class, SignedPackageShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class MapTabTest {
    private lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        server = ReplacementServer.startForApp()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun two_people_who_share_with_me_become_two_markers_at_their_positions() {
        val me = server.addUser("Ann", "token-ann")
        for ((name, position) in listOf("Bob" to "48.8584,2.2945", "Cid" to "51.5007,-0.1246")) {
            val other = server.addUser(name, "token-$name")
            server.addLink(me.userid, other.userid)
            server.addPosition(other.userid, position, System.currentTimeMillis() / 1000)
        }
        AppPreferences.clear()
        AppPreferences.userId = me.userid
        val main = StartProgram.launch(2) as MainActivity
        val map = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<MapFragment>().single()
        val deadline = System.currentTimeMillis() + 5000
        while ((map.googleMap?.markers?.size ?: 0) < 2 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        val positions = map.googleMap!!.markers.map { it.position.latitude to it.position.longitude }.toSet()
        assertEquals(setOf(48.8584 to 2.2945, 51.5007 to -0.1246), positions)
    }
}

package fenrato.locationtracker.gpstracker.familylocator

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dao.AppPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubhost.AppProcessShadow
import stubhost.SignedPackageShadow
import stubhost.StartProgram
import stubserver.ReplacementServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** The map tab shows the people who share their location with me, at their reported positions, and acts on one of them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppProcessShadow::class, SignedPackageShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class MapTabTest {
    private lateinit var server: ReplacementServer
    private val bob = "48.8584,2.2945"
    private val cid = "51.5007,-0.1246"

    @Before
    fun startServer() {
        server = ReplacementServer.startForApp()
    }

    @After
    fun stopServer() = server.stop()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** Starts the program with Ann stored, sharing with her the people given by name and position. */
    private fun mapOfAnnWith(vararg people: Pair<String, String>, photos: Map<String, String> = emptyMap()): MapFragment {
        val me = server.addUser("Ann", "token-ann")
        for ((name, position) in people) {
            val other = server.addUser(name, "token-$name")
            photos[name]?.let { photo ->
                val update = URL(server.baseUrl() + "user/update").openConnection() as HttpURLConnection
                update.doOutput = true
                update.outputStream.use { it.write("userid=${other.userid}&avatar=$photo".toByteArray()) }
                assertEquals(200, update.responseCode)
            }
            server.addLink(me.userid, other.userid)
            server.addPosition(other.userid, position, System.currentTimeMillis() / 1000)
        }
        AppPreferences.clear()
        AppPreferences.userId = me.userid
        AppPreferences.userKey = me.invitecode
        val main = StartProgram.launch(2) as MainActivity
        return main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<MapFragment>().single()
    }

    private fun MapFragment.rows() = binding.locatingView.findViewById<RecyclerView>(R.id.recyclerView)

    private fun MapFragment.row(position: Int, child: Int): View =
        rows().findViewHolderForAdapterPosition(position)!!.itemView.findViewById(child)

    private fun MapFragment.markerPositions() =
        googleMap!!.markers.filter { it.tag != null }.map { "${it.position.latitude},${it.position.longitude}" }.toSet()

    @Test
    fun two_people_who_share_with_me_become_two_markers_and_two_rows_at_their_positions() {
        val map = mapOfAnnWith("Bob" to bob, "Cid" to cid)
        waitFor { map.markerPositions().size == 2 }
        assertEquals(setOf(bob, cid), map.markerPositions())
        assertEquals(2, map.rows().adapter!!.itemCount)
    }

    @Test
    fun a_photo_that_fails_to_load_holds_up_no_later_marker_and_a_nameless_person_gets_one() {
        val map = mapOfAnnWith("Bob" to bob, "" to cid, photos = mapOf("Bob" to "${server.baseUrl()}img/404"))
        waitFor { map.markerPositions().isNotEmpty() }
        assertEquals(setOf(cid), map.markerPositions())
        assertEquals(2, map.rows().adapter!!.itemCount)
    }

    @Test
    fun tapping_a_row_centres_the_camera_on_that_person() {
        val map = mapOfAnnWith("Bob" to bob, "Cid" to cid)
        waitFor { map.rows().adapter!!.itemCount == 2 }
        map.row(1, R.id.contentClickView).performClick()
        ShadowLooper.idleMainLooper()
        val target = map.googleMap!!.cameraPosition.target
        assertEquals(cid, "${target.latitude},${target.longitude}")
    }

    @Test
    fun remove_unlinks_a_person_who_disconnected_on_the_server_and_they_leave_the_list() {
        var map = mapOfAnnWith("Bob" to bob, "Cid" to cid)
        server.links().first().let { server.disconnect(it.userid, it.bindid) } // Bob stopped sharing
        waitFor { map.rows().adapter!!.itemCount == 2 }
        map.row(0, R.id.moreIv).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.removeTv).performClick()
        waitFor { server.links().size == 1 }
        assertEquals(listOf("Cid"), server.links().map { server.users().first { u -> u.userid == it.bindid }.username })
        // The list asks again when the map tab comes back (the colour store that the job clears first is Room, whose SQL is hidden here).
        val tabs = map.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        tabs.selectedItemId = R.id.beLocated
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        tabs.selectedItemId = R.id.map
        waitFor { map.requireActivity().supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<MapFragment>().singleOrNull()?.also { map = it }?.rows()?.adapter?.itemCount == 1 }
        assertEquals(listOf("Cid"), map.mapVm.state.value.beLocatorList!!.map { it.username })
    }

    @Test
    fun add_shares_my_invite_code_through_a_share_intent() {
        val map = mapOfAnnWith()
        map.binding.addView.performClick()
        ShadowLooper.idleMainLooper()
        val copyAndSend = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.copyAndSendTv)
        // a button that the user can see and read: some text, and room on the screen
        assertTrue(copyAndSend.text.isNotBlank() && copyAndSend.width > 0)
        copyAndSend.performClick()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.extras!!
        val code = server.users().first { it.username == "Ann" }.invitecode
        assertTrue(shared.keySet().any { "${shared.get(it)}".contains(code) })
    }

    @Test
    fun with_no_one_linked_the_empty_state_shows() {
        val map = mapOfAnnWith()
        waitFor { map.binding.emptyGroup.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, map.binding.emptyGroup.visibility)
        assertTrue(map.markerPositions().isEmpty())
        assertEquals(View.GONE, map.binding.locatingView.visibility)
    }
}

package fenrato.locationtracker.gpstracker.familylocator

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.dao.AppPreferences
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment
import locationlist.PagingCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import stubhost.SignedPackageShadow
import stubhost.StartProgram
import stubserver.ReplacementServer
import java.io.File
import java.util.concurrent.TimeUnit

/** A person's location history, opened from the map's Detail: days, pages, disconnect, update now, rename, delete all. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppProcessShadow::class, SignedPackageShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class LocationListTest {
    private lateinit var server: ReplacementServer
    private lateinit var bob: ReplacementServer.User
    private val day = 86400L
    private val latest = (System.currentTimeMillis() / 1000 / day - 3) * day + 12 * 3600

    @Before
    fun startServer() {
        server = ReplacementServer.startForApp()
        PagingCache.get().clear() // the pages an earlier test listed stay in the process
    }

    @After
    fun stopServer() = server.stop()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** Ann sees Bob, who has 25 positions on his latest day and one two days before; the map's Detail opens his list. */
    private fun openBobsList(): LocationListFragment {
        val me = server.addUser("Ann", "token-ann")
        bob = server.addUser("Bob", "token-bob")
        server.addLink(me.userid, bob.userid)
        server.addPosition(bob.userid, "51.5007,-0.1246", latest - 2 * day)
        for (i in 0 until 25) server.addPosition(bob.userid, "48.8584,2.2945", latest + i * 60L)
        AppPreferences.clear()
        AppPreferences.userId = me.userid
        return openedList(StartProgram.launch(2) as MainActivity)
    }

    /** The map's Detail opens the list of the person it shows. */
    private fun openedList(main: MainActivity): LocationListFragment {
        val host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val map = host.childFragmentManager.fragments.filterIsInstance<MapFragment>().single()
        waitFor { map.view!!.findViewById<View>(R.id.detailClickView) != null }
        map.view!!.findViewById<View>(R.id.detailClickView).performClick()
        waitFor { host.childFragmentManager.fragments.any { it is LocationListFragment } }
        return host.childFragmentManager.fragments.filterIsInstance<LocationListFragment>().single()
    }

    private fun timelines(list: LocationListFragment) = list.locationAdapter!!.snapshot().items.map { it.timeline }

    @Test
    fun latest_day_in_order_more_pages_the_other_day_and_disconnect() {
        val list = openBobsList()
        waitFor { list.locationAdapter!!.itemCount >= 20 }
        // pages of 20: the 25 positions need a second page
        list.binding.recyclerView.scrollToPosition(19)
        waitFor { list.locationAdapter!!.itemCount == 25 }
        assertEquals((24 downTo 0).map { latest + it * 60L }, timelines(list))

        list.binding.preDayIv.performClick()
        waitFor { timelines(list) == listOf(latest - 2 * day) }
        assertEquals(listOf(latest - 2 * day), timelines(list))
        list.binding.nextDayIv.performClick()
        waitFor { timelines(list).firstOrNull() == latest + 24 * 60L }
        assertEquals(latest + 24 * 60L, timelines(list).first())

        list.binding.moreIv.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(R.id.disconnectTvClickView).performClick()
        waitFor { server.links().single().relation == 0 }
        assertEquals(0, server.links().single().relation)
    }

    @Test
    fun update_now_pushes_to_bob_a_rename_reaches_the_server_and_delete_all_empties_his_history_for_me_alone() {
        var list = openBobsList()
        waitFor { list.locationAdapter!!.itemCount > 0 }

        val toBob = { server.pushes().count { "token-bob" in it.tokens() } }
        val before = toBob()
        list.binding.btnUpdateLocation.performClick()
        waitFor { toBob() > before }
        assertEquals(before + 1, toBob())

        list.binding.nameClickLayer.performClick()
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "bob.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        list.renameDialog!!.updateAvatar(photo.path)
        list.renameDialog!!.binding.nameEt.setText("Bobby")
        list.renameDialog!!.binding.doneTv.performClick()
        waitFor { server.links().single().bindname == "Bobby" }
        assertEquals("Bobby", server.links().single().bindname)
        assertTrue(server.links().single().bindavatar, server.links().single().bindavatar.startsWith(server.baseUrl() + "img/"))

        list.binding.moreIv.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(R.id.deleteAllTvClickView).performClick()
        waitFor { list.binding.emptyGroup.visibility == View.VISIBLE }
        assertEquals(0, list.locationAdapter!!.itemCount)
        assertEquals(View.VISIBLE, list.binding.emptyGroup.visibility)
        // Bob stays linked, and on the map; opened again, his history stays empty for me, though his positions are kept
        assertEquals(1, server.links().single().relation)
        val main = list.requireActivity() as MainActivity
        list.binding.backIv.performClick()
        waitFor { !list.isAdded }
        list = openedList(main)
        waitFor { list.binding.errorView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, list.binding.errorView.visibility)
        assertEquals(0, list.locationAdapter!!.itemCount)
        assertEquals(26, server.positions().count { it.userid() == bob.userid })
    }
}

package fenrato.locationtracker.gpstracker.familylocator

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.dao.AppPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.EnterInviteCodeDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubhost.AppProcessShadow
import stubhost.SignedPackageShadow
import stubhost.StartProgram
import stubserver.ReplacementServer
import java.util.concurrent.TimeUnit

/** The be-located tab: joining someone by invite code, and the people who see me (visibility, name, disconnect). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppProcessShadow::class, SignedPackageShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class BeLocatedTabTest {
    private lateinit var server: ReplacementServer
    private lateinit var main: MainActivity

    @Before
    fun startServer() {
        server = ReplacementServer.startForApp()
    }

    @After
    fun stopServer() = server.stop()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun openTab(userid: String): BeLocatedFragment {
        AppPreferences.clear()
        AppPreferences.userId = userid
        main = StartProgram.launch(1) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.beLocated
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        return shown()
    }

    private inline fun <reified T> shown(): T =
        main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<T>().single()

    /** A view of the dialog on top, once one that shows it is up. */
    private fun <T : View> dialogView(id: Int): T {
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id) != null }
        return ShadowDialog.getLatestDialog().findViewById(id)
    }

    private fun dialogText(): String {
        fun texts(v: View): List<CharSequence> = when (v) {
            is TextView -> listOf(v.text)
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(ShadowDialog.getLatestDialog().window!!.decorView).joinToString(" ")
    }

    @Test
    fun a_known_code_links_us_tells_them_where_i_am_and_the_join_stays_with_the_list() {
        val me = server.addUser("Ann", "token-ann")
        val mum = server.addUser("Mum", "token-mum")
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8584
            longitude = 2.2945
            time = System.currentTimeMillis()
        })
        val tab = openTab(me.userid)
        fun search(code: String) {
            tab.binding.codeInputEt.setText(code)
            tab.binding.addConnectionBgView.performClick()
        }

        search("ZZZZZZZZ")
        val tryAgain = dialogView<View>(R.id.tryAgainTv)
        assertTrue(dialogText().contains(main.getString(R.string.user_not_found)))
        tryAgain.performClick()
        assertTrue(server.links().isEmpty())

        search(mum.invitecode)
        dialogView<View>(R.id.yesTv).performClick()
        val tip = dialogView<TextView>(R.id.successTipTv)
        assertTrue(tip.text.contains("Mum"))
        val link = server.links().single()
        assertEquals(mum.userid, link.userid)
        assertEquals(me.userid, link.bindid)
        // my last position goes up as "lat,lon", and Mum's phone is told to refresh
        waitFor { server.positions().isNotEmpty() }
        assertEquals("48.8584,2.2945", server.positions().single().position())
        assertTrue(server.pushes().any { "token-mum" in it.tokens() })

        // Done closes it and the list shows Mum; her code again, through "Join", is already connected.
        dialogView<View>(R.id.doneTv).performClick()
        waitFor { tab.binding.contentLayout.visibility == View.VISIBLE }
        assertTrue(tab.binding.joinTv.isShown && tab.binding.codeInputEt.isShown)
        tab.binding.joinTv.performClick()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val join = shown<EnterInviteCodeDialog>()
        join.binding.codeInput.setText(mum.invitecode)
        join.binding.btnConfirm.performClick()
        dialogView<View>(R.id.yesTv).performClick()
        dialogView<View>(R.id.tryAgainTv)
        assertTrue(dialogText().contains(main.getString(R.string.code_has_connected)))
        assertEquals(1, server.links().size)
    }

    @Test
    fun hiding_renaming_and_disconnecting_change_the_link_and_the_list() {
        val me = server.addUser("Ann", "token-ann")
        val mum = server.addUser("Mum", "token-mum")
        server.addLink(mum.userid, me.userid)
        var tab = openTab(me.userid)
        fun <T : View> row(id: Int): T? = tab.binding.locatorList.getChildAt(0)?.findViewById(id)

        waitFor { row<View>(R.id.visibleLayer) != null }
        row<View>(R.id.visibleLayer)!!.performClick()
        waitFor { row<SwitchCompat>(R.id.visibleSwitch)?.isChecked == false }
        assertEquals(0, server.links().single().display)
        assertFalse(row<SwitchCompat>(R.id.visibleSwitch)!!.isChecked)

        row<View>(R.id.editNameLy)!!.performClick()
        dialogView<EditText>(R.id.nameEt).setText("Mom")
        dialogView<View>(R.id.doneTv).performClick()
        waitFor { row<TextView>(R.id.fullNameTv)?.text == "Mom" }
        assertEquals("Mom", server.links().single().username)
        assertEquals("Mom", row<TextView>(R.id.fullNameTv)!!.text)

        row<View>(R.id.moreIv)!!.performClick()
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(R.id.disconnectTv).performClick()
        dialogView<View>(R.id.btn_pos).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        waitFor { server.links().single().bindrelation == 0 }
        assertEquals(0, server.links().single().bindrelation)
        // The cache clearing after it fails here (Room's SQL is hidden), which stops the reload and the push:
        // the row shows the disconnect when the tab opens again.
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        nav.selectedItemId = R.id.map
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        nav.selectedItemId = R.id.beLocated
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        tab = shown()
        waitFor { row<View>(R.id.removeTv)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, row<View>(R.id.removeTv)!!.visibility)
    }
}

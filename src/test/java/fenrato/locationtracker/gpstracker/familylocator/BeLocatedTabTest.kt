package fenrato.locationtracker.gpstracker.familylocator

import app.dao.AppPreferences
import app.model.Action
import com.google.android.material.bottomnavigation.BottomNavigationView
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragment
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

/** Sharing my location by invite code, on the be-located tab: a known code links us, an unknown one links nobody. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppProcessShadow::class, SignedPackageShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class BeLocatedTabTest {
    private lateinit var server: ReplacementServer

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

    @Test
    fun a_known_invite_code_links_us_and_an_unknown_one_does_not() {
        val me = server.addUser("Ann", "token-ann")
        val mum = server.addUser("Mum", "token-mum")
        AppPreferences.clear()
        AppPreferences.userId = me.userid
        val main = StartProgram.launch(1) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.beLocated
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        val tab = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<BeLocatedFragment>().single()
        val vm = tab.beLocatedViewModel

        vm.dispatch(Action.Search("ZZZZZZZZ"))
        waitFor { false }
        assertTrue(vm.stateFlow.value.newUserInfo.invitecode.isEmpty())

        vm.dispatch(Action.Search(mum.invitecode))
        waitFor { vm.stateFlow.value.newUserInfo.invitecode == mum.invitecode }
        vm.dispatch(Action.Refresh)
        waitFor { server.links().isNotEmpty() }
        val link = server.links().single()
        assertEquals(mum.userid, link.userid)
        assertEquals(me.userid, link.bindid)
    }
}

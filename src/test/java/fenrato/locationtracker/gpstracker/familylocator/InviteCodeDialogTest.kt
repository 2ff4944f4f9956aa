package fenrato.locationtracker.gpstracker.familylocator

import android.view.inputmethod.InputMethodManager
import app.dao.AppPreferences
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.fragment.EnterInviteCodeDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import stubhost.AppProcessShadow
import stubhost.SignedPackageShadow
import stubhost.StartProgram
import stubserver.ReplacementServer
import java.util.concurrent.TimeUnit

/** The main screen's invite-code dialog opens the keyboard on its code input, keeps a code shorter than 8 characters and hands on one of 8. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppProcessShadow::class, SignedPackageShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class InviteCodeDialogTest {
    private lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        server = ReplacementServer.startForApp()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun the_keyboard_opens_a_short_code_stays_and_a_full_one_is_handed_on() {
        AppPreferences.clear()
        AppPreferences.userId = server.addUser("Ann", "token-ann").userid
        val main = StartProgram.launch(1) as MainActivity
        main.navController.navigate(R.id.showEnterInviteCodeDialog)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val dialog = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<EnterInviteCodeDialog>().single()
        val keyboard = shadowOf(main.getSystemService(InputMethodManager::class.java))
        assertTrue(dialog.binding.codeInput.hasFocus() && keyboard.isSoftInputVisible)
        fun confirm(code: String) {
            dialog.binding.codeInput.setText(code)
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            dialog.binding.btnConfirm.performClick()
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        }
        confirm("ABCDEFG")
        assertEquals(R.id.enterInviteCodeDialog, main.navController.currentDestination?.id)
        confirm("ABCDEFGH")
        assertEquals(R.id.map, main.navController.currentDestination?.id)
    }
}

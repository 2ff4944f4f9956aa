package fenrato.locationtracker.gpstracker.familylocator

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.dao.AppPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import config.ConfigKeys
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.activity.SplashActivity
import fenrato.locationtracker.gpstracker.familylocator.adapter.GuideLanguageAdapter
import fenrato.locationtracker.gpstracker.familylocator.fragment.LanguageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
import java.io.File
import java.security.Permission
import java.util.concurrent.TimeUnit

/** The Me tab: edit profile, language, rate. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppProcessShadow::class, SignedPackageShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class MeTabTest {
    private lateinit var server: ReplacementServer
    private lateinit var main: MainActivity

    @Before
    fun openMe() {
        server = ReplacementServer.startForApp()
        AppPreferences.clear()
        AppPreferences.userId = server.addUser("Ann", "token-ann").userid
        AppPreferences.userName = "Ann"
        main = StartProgram.launch(1) as MainActivity
        while (shadowOf(main).nextStartedActivityForResult != null) Unit // the location permission prompt
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.me
        idle()
    }

    @After
    fun stopServer() = server.stop()

    private fun idle() = ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    /** Opens the profile dialog, picks a photo from the gallery and submits [name]. */
    private fun submitWithPhoto(name: String) {
        click(main.findViewById(R.id.editProfileLayer))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.userIconView))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.galleryTv))
        val photo = File(main.cacheDir, "face.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val gallery = shadowOf(main).nextStartedActivityForResult
        assertEquals(2001, gallery.requestCode)
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        val profile = ShadowDialog.getLatestDialog()
        profile.findViewById<EditText>(R.id.nameEt).setText(name)
        click(profile.findViewById(R.id.doneTv))
    }

    @Test
    fun a_new_name_and_photo_reach_the_server_and_the_me_tab_shows_them() {
        submitWithPhoto("Bob")
        val nameTv = main.findViewById<TextView>(R.id.nameTv)
        val deadline = System.currentTimeMillis() + 5000
        while (nameTv.text.toString() != "Bob" && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        val avatar = server.users().single().avatar
        assertTrue(avatar, avatar.startsWith(server.baseUrl() + "img/"))
        assertEquals("Bob", server.users().single().username)
        assertEquals("Bob", nameTv.text.toString())
        assertEquals(avatar, AppPreferences.avatar)
    }

    @Test
    fun an_emptied_name_with_a_new_photo_does_not_send_the_photo_as_the_name() {
        submitWithPhoto("")
        val deadline = System.currentTimeMillis() + 5000
        while (server.users().single().avatar.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(server.users().single().avatar.startsWith(server.baseUrl() + "img/"))
        assertEquals("", server.users().single().username)
    }

    @Test
    fun a_cancelled_photo_pick_brings_back_the_profile_dialog_as_it_was() {
        click(main.findViewById(R.id.editProfileLayer))
        val profile = ShadowDialog.getLatestDialog()
        profile.findViewById<EditText>(R.id.nameEt).setText("Bo")
        click(profile.findViewById(R.id.userIconView))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.galleryTv))
        val gallery = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(profile.isShowing)
        assertEquals("Bo", profile.findViewById<EditText>(R.id.nameEt).text.toString())
    }

    @Test
    fun picking_another_language_restarts_the_app_in_it() {
        click(main.findViewById(R.id.languageClickLayer))
        val list = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<LanguageFragment>().single().binding.recyclerView
        val adapter = list.adapter!!
        val position = GuideLanguageAdapter.languagePairs.indexOfFirst { it.first == ConfigKeys.e } + 1 // after the header
        val row = adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        System.setSecurityManager(NoExit())
        try {
            row.itemView.findViewById<View>(R.id.cl_item_root).performClick()
        } catch (_: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        assertTrue(main.isFinishing)
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, restart).setup().get()
        assertEquals("fr", splash.resources.configuration.locales[0].language)
    }

    /** Stops LanguageRestartAction's exitProcess from ending the test's JVM. */
    private class NoExit : SecurityManager() {
        override fun checkPermission(perm: Permission) {}
        override fun checkExit(status: Int) = throw SecurityException("exit $status")
    }

    @Test
    fun the_rate_row_shows_the_rate_dialog() {
        click(main.findViewById(R.id.rateUsClickLayer))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(main.getString(R.string.rate_submit), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
    }
}

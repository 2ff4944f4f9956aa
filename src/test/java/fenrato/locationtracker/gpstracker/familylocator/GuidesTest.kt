package fenrato.locationtracker.gpstracker.familylocator

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import app.dao.AppPreferences
import app.dao.ConfigFlags
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.pguide.PermissionGuideActivity
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import permissionguide2.PermissionGuideManager
import showcase.Showcase
import stubhost.AppProcessShadow
import stubhost.SignedPackageShadow
import stubhost.StartProgram
import stubserver.ReplacementServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** The battery/auto-start guide for the phone's maker, and the map's coach mark on a first visit. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppProcessShadow::class, SignedPackageShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class GuidesTest {
    private lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        server = ReplacementServer.startForApp()
        ConfigFlags.preferences.edit().clear().commit() // an earlier test's flag (all under one hidden key) hides the coach mark
    }

    @After
    fun stopServer() = server.stop()

    private fun launchMain(): MainActivity {
        AppPreferences.clear()
        AppPreferences.userId = server.addUser("Ann", "token-ann").userid
        return StartProgram.launch(2) as MainActivity
    }

    @Test
    fun on_a_xiaomi_phone_the_guide_shows_the_auto_start_row_allow_opens_its_screen_and_closing_it_frees_the_main_screen() {
        // An online Xiaomi phone with MIUI's auto-start screen, but not the battery screen that the guide's data names too
        ShadowBuild.setBrand("Xiaomi")
        val autoStart = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addActivityIfNotPresent(autoStart)
        shadowOf(app.packageManager).addIntentFilterForActivity(autoStart, IntentFilter())
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val main = launchMain()
        PermissionGuideManager.getInstance().loadConfig(app) // as MyApp.onCreate does, once the phone is online

        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.me
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        main.findViewById<View>(R.id.permission2Layer).performClick()
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        val guide = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, guide.findViewById<View>(R.id.tr_row_2).visibility)
        assertEquals(View.GONE, guide.findViewById<View>(R.id.tr_row_1).visibility)

        guide.findViewById<View>(R.id.btn_auto_start_allow).performClick()
        assertEquals(autoStart, shadowOf(main).nextStartedActivity.component)

        // Not located by anyone yet, so the exercise row needs no permission: Allow checks it
        guide.findViewById<View>(R.id.btn_exercise).performClick()
        assertEquals(View.VISIBLE, guide.findViewById<View>(R.id.btn_exercise_checked).visibility)
        assertEquals(View.GONE, guide.findViewById<View>(R.id.btn_exercise).visibility)
        assertEquals(guide, main.adDialog)
        guide.findViewById<View>(R.id.tv_cancel_button).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(main.adDialog)
    }

    @Test
    fun for_a_maker_the_guide_data_does_not_name_the_guide_opens_a_web_page_that_names_the_app() {
        val main = launchMain()
        PermissionGuideManager.getInstance().loadConfig(RuntimeEnvironment.getApplication()) // offline: no screens
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.me
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        main.findViewById<View>(R.id.permission2Layer).performClick()
        val guide = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == PermissionGuideActivity::class.java.name }
        val page = URL(guide.getStringExtra("url")).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
        assertTrue(page.inputStream.reader().readText().contains(main.packageName))
    }

    @Test
    fun the_first_visit_to_the_map_shows_the_coach_mark_and_the_second_does_not() {
        ConfigFlags.overrideEnabled = true // the coach marks' remote A/B flag on, through its debug override
        ConfigFlags.overrideFlag = true
        try {
            val showcases = { main: MainActivity -> (main.window.decorView as ViewGroup).children.filterIsInstance<Showcase>().toList() }
            val first = launchMain()
            assertEquals(1, showcases(first).size)
            showcases(first).single().performClick() // a tap goes on: the map's coach mark ends
            assertEquals(0, showcases(first).size)

            StartProgram.top.pause().stop().destroy()
            val second = StartProgram.launch(2) as MainActivity
            assertEquals(0, showcases(second).size)
        } finally {
            ConfigFlags.overrideEnabled = false
            ConfigFlags.overrideFlag = false
        }
    }
}

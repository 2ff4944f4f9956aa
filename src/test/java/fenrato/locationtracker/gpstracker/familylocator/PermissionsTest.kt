package fenrato.locationtracker.gpstracker.familylocator

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import app.dao.AppPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

/** Location permission on the map tab: a refusal asks again, then explains in the rationale dialog; a grant lets the map find me. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppProcessShadow::class, SignedPackageShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class PermissionsTest {
    private lateinit var server: ReplacementServer
    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @Before
    fun startServer() {
        server = ReplacementServer.startForApp()
    }

    @After
    fun stopServer() = server.stop()

    private fun launchMain(): MainActivity {
        AppPreferences.clear()
        AppPreferences.userId = server.addUser("Ann", "token-ann").userid
        return StartProgram.launch(2) as MainActivity
    }

    /** The system's permission prompt answers: the screen pauses under it and resumes with the answer. */
    private fun answerPrompt(main: MainActivity, grant: Boolean) {
        val request = shadowOf(main).lastRequestedPermission
        StartProgram.top.pause()
        if (grant) shadowOf(main.application).grantPermissions(*request.requestedPermissions)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { if (grant) 0 else -1 })
        StartProgram.top.resume()
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
    }

    private fun backToMap(main: MainActivity) {
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        tabs.selectedItemId = R.id.me
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        tabs.selectedItemId = R.id.map
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
    }

    @Test
    fun denying_location_asks_again_then_the_rationale_dialog_sends_me_to_the_settings() {
        val main = launchMain()
        assertEquals(location.toList(), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())

        // A first refusal: the phone would still ask, so coming back to the map asks again
        location.forEach { shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        val first = shadowOf(main).lastRequestedPermission
        answerPrompt(main, false)
        backToMap(main)
        assertNotSame(first, shadowOf(main).lastRequestedPermission)
        assertNull(ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_setting))

        // Refused for good: the rationale dialog instead, whose button opens the app's settings screen
        location.forEach { shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(it, false) }
        answerPrompt(main, false)
        backToMap(main)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_setting).performClick()
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertTrue(!dialog.isShowing)
        assertNull(shadowOf(main).nextStartedActivity.component)
    }

    @Test
    fun granting_location_lets_the_map_find_me() {
        val main = launchMain()
        val manager = main.application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val map = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<MapFragment>().single()
        answerPrompt(main, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8584
            longitude = 2.2945
            accuracy = 10f
            time = System.currentTimeMillis()
        })
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        val me = map.myLocationMarker!!.position
        assertEquals(48.8584 to 2.2945, me.latitude to me.longitude)
    }
}

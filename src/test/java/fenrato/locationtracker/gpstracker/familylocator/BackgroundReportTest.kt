package fenrato.locationtracker.gpstracker.familylocator

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.dao.AppPreferences
import fenrato.locationtracker.gpstracker.familylocator.service.ForegroundService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import stubserver.ReplacementServer

/** The foreground service reports the device's fixes to the server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BackgroundReportTest {
    private lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        server = ReplacementServer.startForApp()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun a_fix_reaches_the_server_as_my_position() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val me = server.addUser("Ann", "token-ann")
        AppPreferences.userId = me.userid
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        Robolectric.buildService(ForegroundService::class.java).create().startCommand(0, 1)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8584
            longitude = 2.2945
            accuracy = 10f
            time = System.currentTimeMillis()
        })
        val deadline = System.currentTimeMillis() + 5000
        while (server.positions().isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val position = server.positions().single()
        assertEquals(me.userid, position.userid())
        assertEquals("48.8584,2.2945", position.position())
    }
}

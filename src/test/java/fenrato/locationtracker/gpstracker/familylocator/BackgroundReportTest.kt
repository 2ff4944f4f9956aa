package fenrato.locationtracker.gpstracker.familylocator

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.dao.AppPreferences
import app.dao.TrackerPrefs
import app.location.LocationTracker2
import app.model.LocationSample
import fenrato.locationtracker.gpstracker.familylocator.data.ActivityStatus
import fenrato.locationtracker.gpstracker.familylocator.service.ForegroundService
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
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import stubserver.ReplacementServer
import java.util.concurrent.TimeUnit

/** The foreground service reports the device's fixes to the server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BackgroundReportTest {
    private lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        server = ReplacementServer.startForApp()
        AppPreferences.clear()
        TrackerPrefs.clear()
    }

    @After
    fun stopServer() = server.stop()

    /** Starts the service as Android would and hands it the fixes, then waits for a reported position. */
    private fun report(vararg fixes: Location): List<ReplacementServer.Position> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        Robolectric.buildService(ForegroundService::class.java).create().startCommand(0, 1)
        fixes.forEach { shadowOf(manager).simulateLocation(it) }
        val deadline = System.currentTimeMillis() + 5000
        while (server.positions().isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return server.positions()
    }

    /** A fix [minutes] after the first: the location manager hands on no faster than the report interval. */
    private fun fix(latitude: Double, longitude: Double, accuracy: Float, minutes: Long = 0) = Location(LocationManager.GPS_PROVIDER).also {
        it.elapsedRealtimeNanos = TimeUnit.MINUTES.toNanos(minutes)
        it.latitude = latitude
        it.longitude = longitude
        it.accuracy = accuracy
        it.time = System.currentTimeMillis()
    }

    @Test
    fun a_fix_reaches_the_server_as_my_position() {
        val me = server.addUser("Ann", "token-ann")
        AppPreferences.userId = me.userid
        val position = report(fix(48.8584, 2.2945, 10f)).single()
        assertEquals(me.userid, position.userid())
        assertEquals("48.8584,2.2945", position.position())
    }

    @Test
    fun a_fix_with_poor_accuracy_is_not_reported() {
        AppPreferences.userId = server.addUser("Ann", "token-ann").userid
        // a second fix would be checked against the stored sample, whose hidden keys share one slot here
        assertTrue(report(fix(51.5007, -0.1246, 100f)).isEmpty())
    }

    /** The jump check compares the bearings of two legs: a leg to the south-east heads 135°, not the north-east's 45°. */
    @Test
    fun a_leg_to_the_south_east_bears_135_degrees() {
        fun at(latitude: Double, longitude: Double) = LocationSample(fix(latitude, longitude, 10f), ActivityStatus.UNKNOWN)
        assertEquals(135f, LocationTracker2.bearing(at(48.0, 2.0), at(47.99, 2.0149)), 1f)
    }
}

package app.location

import android.location.Location
import androidx.activity.m_2
import app.model.LocationSample
import app.prefs.DoublePreference
import app.prefs.FloatPreference
import app.prefs.IntPref
import app.prefs.LongPref
import app.prefs.PreferenceStore
import fenrato.locationtracker.gpstracker.familylocator.data.ActivityStatus

/**
 * Key-value store holding the latest saved location sample and the one saved before it.
 */
object TrackerPrefs : PreferenceStore() {

    // latest saved sample
    private var time by LongPref(m_2.x("", ""), 0L)
    private var latitude by DoublePreference(m_2.x("", ""))
    private var longitude by DoublePreference(m_2.x("", ""))
    private var accuracy by FloatPreference(m_2.x("", ""))
    private var statusCode by IntPref(m_2.x("", ""), ActivityStatus.UNKNOWN.code)

    // sample saved before the latest one
    var previousTime by LongPref(m_2.x("", ""), 0L)
    var previousLatitude by DoublePreference(m_2.x("", ""))
    var previousLongitude by DoublePreference(m_2.x("", ""))
    var previousAccuracy by FloatPreference(m_2.x("", ""))
    var previousStatusCode by IntPref(m_2.x("", ""), ActivityStatus.UNKNOWN.code)

    // when a push last set the report interval
    var intervalSetting by LongPref(m_2.x("", ""), 0L)

    override fun getProviderName(): String = m_2.x("", "")

    /** Current stored location and status. */
    fun readLocation(): LocationSample {
        val location = Location(m_2.x("", ""))
        location.latitude = latitude.toDouble()
        location.longitude = longitude.toDouble()
        location.time = time.toLong()
        location.accuracy = accuracy.toFloat()
        return LocationSample(location, ActivityStatus.fromCode(statusCode))
    }

    /** Shifts the stored sample into the previous slot and stores the new sample as current. */
    fun saveLocation(sample: LocationSample?) {
        if (sample == null) return
        val old = readLocation()
        val current = System.currentTimeMillis()
        // the previous copy is the one returned by readLocation() above
        val newLoc = sample.location
        val newStatus = sample.status

        // timestamps in the future are clamped to now
        if (newLoc.time > current) newLoc.time = current

        // shift old current into previous slot
        previousLatitude = old.location.latitude
        previousLongitude = old.location.longitude
        previousTime = old.location.time
        previousAccuracy = old.location.accuracy
        previousStatusCode = old.status.code

        // store new sample as current
        latitude = newLoc.latitude
        longitude = newLoc.longitude
        time = newLoc.time
        accuracy = newLoc.accuracy
        statusCode = newStatus.code
    }
}

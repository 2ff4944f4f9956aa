package app.dao

import android.location.Location
import androidx.activity.m_2
import app.model.LocationSample
import com.chibatching.kotpref.KotprefModel
import fenrato.locationtracker.gpstracker.familylocator.data.ActivityStatus

object TrackerPrefs: KotprefModel() {
    override val kotprefName: String
        get() = m_2.x("", "")

    var stringPref1 by stringPref("", m_2.x("", ""))
    var stringPref2 by stringPref("", m_2.x("", ""))
    var stringPref3 by stringPref("", m_2.x("", ""))
    var stringPref4 by stringPref("", m_2.x("", ""))
    var stringPref5 by stringPref("", m_2.x("", ""))
    var booleanPref1 by booleanPref(key = m_2.x("", ""))
    var intPref1 by intPref(12, m_2.x("", ""))
    var booleanPref2 by booleanPref(key = m_2.x("", ""))
    var booleanPref3 by booleanPref(key = m_2.x("", ""))
    var intPref2 by intPref(12, m_2.x("", ""))
    var booleanPref4 by booleanPref(key = m_2.x("", ""))
    var booleanPref5 by booleanPref(key = m_2.x("", ""))
    var sessionStartTime by longPref(0L, m_2.x("", ""))
    var trackingEnabled by booleanPref(key = m_2.x("", ""))
    var sessionActive by booleanPref(key = m_2.x("", ""))
    var sessionPaused by booleanPref(key = m_2.x("", ""))
    var longPref2 by longPref(0L, m_2.x("", ""))
    var longPref3 by longPref(5 * 60 * 1000L, m_2.x("", ""))
    var longPref4 by longPref(0L, m_2.x("", ""))

    var longPref5 by longPref(0L, m_2.x("", ""))
    var booleanPref9 by booleanPref(key = m_2.x("", ""))
    var booleanPref10 by booleanPref(key = m_2.x("", ""))
    var intPref3 by intPref(12, m_2.x("", ""))
    var longPref6 by longPref(0L, m_2.x("", ""))
    var longPref7 by longPref(0L, m_2.x("", ""))
    var stringPref6 by stringPref(m_2.x("", ""), m_2.x("", ""))

    var intPref4 by intPref(4, m_2.x("", ""))

    // when a push last set the report interval
    var intervalSetting by longPref(0L, "intervalSetting")

    // the latest saved location sample and the one saved before it (LocationTracker2)
    private var time by longPref(0L, "time")
    private var latitudeBits by longPref(0L, "latitude")
    private var longitudeBits by longPref(0L, "longitude")
    private var accuracy by floatPref(0f, "accuracy")
    private var statusCode by intPref(ActivityStatus.UNKNOWN.code, "statusCode")
    var previousTime by longPref(0L, "previousTime")
    private var previousLatitudeBits by longPref(0L, "previousLatitude")
    private var previousLongitudeBits by longPref(0L, "previousLongitude")
    var previousLatitude get() = Double.fromBits(previousLatitudeBits); set(v) { previousLatitudeBits = v.toRawBits() }
    var previousLongitude get() = Double.fromBits(previousLongitudeBits); set(v) { previousLongitudeBits = v.toRawBits() }
    var previousAccuracy by floatPref(0f, "previousAccuracy")
    var previousStatusCode by intPref(ActivityStatus.UNKNOWN.code, "previousStatusCode")

    /** Current stored location and status. */
    fun readLocation(): LocationSample {
        val location = Location(m_2.x("", ""))
        location.latitude = Double.fromBits(latitudeBits)
        location.longitude = Double.fromBits(longitudeBits)
        location.time = time
        location.accuracy = accuracy
        return LocationSample(location, ActivityStatus.fromCode(statusCode))
    }

    /** Shifts the stored sample into the previous slot and stores the new sample as current. */
    fun saveLocation(sample: LocationSample?) {
        if (sample == null) return
        val old = readLocation()
        val current = System.currentTimeMillis()
        val newLoc = sample.location
        // timestamps in the future are clamped to now
        if (newLoc.time > current) newLoc.time = current

        previousLatitude = old.location.latitude
        previousLongitude = old.location.longitude
        previousTime = old.location.time
        previousAccuracy = old.location.accuracy
        previousStatusCode = old.status.code

        latitudeBits = newLoc.latitude.toRawBits()
        longitudeBits = newLoc.longitude.toRawBits()
        time = newLoc.time
        accuracy = newLoc.accuracy
        statusCode = sample.status.code
    }
}

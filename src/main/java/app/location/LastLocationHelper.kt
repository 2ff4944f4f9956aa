package app.location

import androidx.activity.m_2
import com.google.android.gms.maps.model.LatLng
import app.geo.LatLngParser
import org.json.JSONObject
import fenrato.locationtracker.gpstracker.familylocator.api.beans.LocationInfo
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Last location saved, used to check same location.
 */
class LastLocationHelper(
    private val geocoder: GeocoderHelper,
    private val logger: Logger2,
    private val config: ApiConfig
) {

    companion object {

        fun saveLocation(loc: LocationInfo) {
            val json = JSONObject().apply {
                put(m_2.x("", ""), loc.longitude_latitude)
                put(m_2.x("", ""), loc.timeline)
            }
            LocationCache.latLong = json.toString()!!
        }

        fun getSavedLocation(): LocationInfo? {
            val lastLocation = LocationCache.latLong
            if (lastLocation.isEmpty())
                return null

            val json = JSONObject(lastLocation)

            val address = json.optString(m_2.x("", ""))

            val timestamp = json.optLong(m_2.x("", ""))

            if (address.isEmpty() || timestamp <= 0)
                return null  // 数据无效

            return LocationInfo(
                longitude_latitude = address,
                timeline = timestamp
            )
        }

        private fun Double.toRadians(): Double {
            return this * PI / 180.0
        }
    }

    suspend fun checkSameLocation(currentLoc: LatLng?): Boolean {
        if(currentLoc == null) return false
        val last = getSavedLocation() ?: return false
        return last.longitude_latitude?.let { LatLngParser.parse(it) }?.let { lastLoc ->
            val lat1 = currentLoc.latitude
            val lat2 = lastLoc.latitude
            val lon1 = currentLoc.longitude
            val lon2 = lastLoc.longitude
            val R = 6367 * 1000
            val latDistance = lat1.toRadians() - lat2.toRadians()
            val lonDistance = lon1.toRadians() - lon2.toRadians()
            val a = cos(lat2.toRadians()) * cos(lat1.toRadians()) * sin(lonDistance * 0.5) * sin(lonDistance * 0.5) +
                    sin(latDistance * 0.5) * sin(latDistance * 0.5)
            val c = 2.0 * atan2(sqrt(a), sqrt(1.0 - a))
            val distance = R * c
            val dis = distance.toFloat()
            logger.log(m_2.x("", "") + dis)
            val isPreciseControl = config.rotationRecognition
            if (isPreciseControl) {
                val minProximityInMeters = config.proximityRadius
                return dis <= minProximityInMeters
            } else {
                if (!(dis <= 300f))
                    return false
                val startAddress = geocoder.getAddress(lat1, lon1)
                val endAddress = geocoder.getAddress(lat2, lon2)

                val result = !startAddress.isNullOrEmpty() && startAddress == endAddress
                logger.log(m_2.x("", "") + result)
                return result
            }
        } ?: false
    }
}

package app.location

import android.location.Geocoder
import androidx.activity.m_2
import com.google.android.gms.maps.model.LatLng
import config.Config
import config.ConfigKeys
import app.api.ApiService
import app.codec.ParamEncoder

class GeocoderHelper(
    geocoder: Geocoder,
    private val api: ApiService,
    logger: Logger2
) {
    suspend fun getAddressNetwork(lat: Double?, lon: Double?): String? {
        val location = "$lat,$lon"
        val key = Config.get(ConfigKeys.key)
        val response = api.geocode(location, key, ParamEncoder.encode(m_2.x("", "") + location + m_2.x("", "") + key), true)
        return if (response.isValid()) response.data?.address else null
    }

    suspend fun getAddress(lat: Double?, lon: Double?): String {
        if (lat == null || lon == null) return ""
        val latLng = LatLng(lat, lon)
        val point = CoordinateConverter.transform(latLng.latitude, latLng.longitude)
        val converted = LatLng(point.latitude, point.longitude)
        return getAddressNetwork(converted.latitude, converted.longitude).orEmpty()
    }
}

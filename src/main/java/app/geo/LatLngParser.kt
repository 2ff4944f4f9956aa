/*
 * Splits on commas, trims each part and parses it as a Double; " 12.5, -3.25" gives LatLng(12.5,
 * -3.25).
 */
package app.geo

import com.google.android.gms.maps.model.LatLng

/** Reads the server's "lat,lon" position text. */
object LatLngParser {
    @JvmStatic
    fun parse(text: String?): LatLng? {
        val parts = text?.split(",")?.map { it.trim().toDoubleOrNull() } ?: return null
        // Null text, a part count other than two, or an unparsable part gives null; "1,2,3" gives
        // null.
        if (parts.size != 2 || parts[0] == null || parts[1] == null) return null
        return LatLng(parts[0]!!, parts[1]!!)
    }
}

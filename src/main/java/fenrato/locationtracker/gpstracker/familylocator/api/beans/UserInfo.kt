/*
 * Describes one user's identity, location, battery and display settings. Position is held as
 * nullable lat and lng, and the class is Serializable, so any added property must also be
 * serializable.
 */
package fenrato.locationtracker.gpstracker.familylocator.api.beans

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UserInfo(
    val userid: String = "",
    var username: String = "",
    var avatar: String? = "",
    val device: String = "",
    val invitecode: String = "",
    val timeline: Long = 0,
    val lasttimeline: Long = 0,
    val account: String = "",
    val display: Int = 1,
    var lat: Double? = null,
    var lng: Double? = null,
    var address: String? = "",
    var battery: Int? = 50,
    var charge: Int? = 0,
    var longitude_latitude: String? = "",
    var token: String? = "",
    var relation: Int = 1,
    var iconColorIndex: Int = -1,
    var defaultname: String? = ""
) : Serializable {
    companion object {
        const val DISCONNECTED = 0
    }

    /**
     * True only when both coordinates are set, so lat 0.0 with lng null gives false, while 0.0 and
     * 0.0 gives true.
     */
    fun isLatLngAvailable(): Boolean {
        return lat != null && lng != null
    }
}

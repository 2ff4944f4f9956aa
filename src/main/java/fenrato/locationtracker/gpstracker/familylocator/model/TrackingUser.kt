/*
 * Holds a tracked user's family code, name, optional coordinates, address and spare text and
 * number slots as a mutable, serializable record; coordinates stay null until assigned, so callers
 * check isLatLngAvailable before using them.
 */
package fenrato.locationtracker.gpstracker.familylocator.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Shared live location record of a tracked user
 */
@Keep
data class TrackingUser(
    /**
     * family code
     */
    var code: String,
    /**
     * user name set by family
     */
    var name: String?,
    var currLat: Double? = null,
    var currLng: Double? = null,

    var address: String = "",
    /*
     * 如下为预留字段保存其他有用信息
     */
    var bak1: String? = "",
    var bak2: String? = "",
    var bak3: String? = "",
    var bak4: String? = "",
    var bak5: String? = "",
    var bak6: Long = 0L,
    var bak7: Long = 0L,
    var bak8: Long = 0L,
    var bak9: Long = 0L,
    var bak10: Long = 0L
) : Serializable {
    /**
     * Builds an entry with empty code and name, null coordinates and every other field at its
     * default.
     */
    constructor() : this("", "")

    fun isLatLngAvailable(): Boolean {
        // Returns false when either coordinate is null, even if the other is set.
        return currLat != null && currLng != null
    }

}

/*
 * Pairs an Android Location fix with a text tag that says where it came from, and the two
 * companion constants are the tag values used for the source field.
 */
package fenrato.locationtracker.gpstracker.familylocator.utils

import android.location.Location
import androidx.activity.m_2
import androidx.annotation.Keep

@Keep
data class MyLocation(
    val location: Location,
    val source: String
){
    companion object {
        @JvmField val SOURCE_LOOP = m_2.x("","").apply{}
        @JvmField val SOURCE_UPDATE = m_2.x("","").apply{}
    }
}

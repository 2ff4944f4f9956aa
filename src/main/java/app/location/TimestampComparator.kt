package app.location

import androidx.datastore.kotpref.u_2
import java.util.Comparator

/** Orders entries newest first. */
class TimestampComparator : Comparator<LocationData> {
    override fun compare(o1: LocationData, o2: LocationData): Int {
        return u_2.e(o2.timestamp, o1.timestamp)
    }
}

package app.location

import java.util.Comparator

/** Orders entries newest first. */
class TimestampComparator : Comparator<LocationData> {
    override fun compare(o1: LocationData, o2: LocationData): Int {
        return o2.timestamp.compareTo(o1.timestamp)
    }
}

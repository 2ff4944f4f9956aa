package app.location

import android.location.Location

/** The latest device position the location provider handed over. */
class LocationStore {
    @Volatile
    var location: Location? = null
}

package app.location

import android.location.Location

/** The latest fix a [LocationClient] accepted. */
class LocationStore {
    @Volatile
    var location: Location? = null
}

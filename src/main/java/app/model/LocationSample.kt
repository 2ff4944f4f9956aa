package app.model

import android.location.Location
import fenrato.locationtracker.gpstracker.familylocator.data.ActivityStatus

/** A location fix with the activity the device was in when it was taken. */
data class LocationSample(val location: Location, val status: ActivityStatus)

package app.location

/** One stored position of a tracked user, as FirestoreLoader reads it from a record. */
data class LocationData(
    val address: String,
    val fullAddress: String,
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long
)

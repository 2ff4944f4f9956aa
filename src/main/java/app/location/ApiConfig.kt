package app.location

/** How [LastLocationHelper] decides that two fixes are the same place: by distance alone, or by geocoded address. */
class ApiConfig(val rotationRecognition: Boolean = false, val proximityRadius: Float = 100f)

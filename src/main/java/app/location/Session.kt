package app.location

/** One run of a [LocationClient]: its lines go to the client's log file. */
class Session(private val owner: LocationClient) {
    fun logToFile(msg: String) = owner.logger.logToFile(msg)
}

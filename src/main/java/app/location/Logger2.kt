package app.location

/** The location chain's log: each line goes to the debug log and the log file. */
class Logger2(private val logUtils: LogUtils) {
    fun log(msg: String) = logUtils.logToFile(msg)

    fun logToFile(msg: String) = logUtils.logToFile(msg)
}

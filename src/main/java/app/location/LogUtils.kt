/*
 * Appends timestamped lines to log.txt in the app's files directory, echoing each line to the
 * debug log first. logToFile launches each write on a lazily created IO scope, and getLogFile
 * resolves the cached file, deleting it once it passes the size cap so appendText starts it
 * afresh.
 */
package app.location

import android.app.Application
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogUtils(private val application: Application) {

    /**
     * SimpleDateFormat is not thread-safe, so logToFile formats under a lock on this instance.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US)

    private var logFile: File? = null

    private val scope: Lazy<CoroutineScope> = lazy {
        CoroutineScope(Dispatchers.IO)
    }

    suspend fun getLogFile(): File {
        var localFile = logFile
        if (localFile == null) {
            localFile = File(logDir, "log.txt")
            logFile = localFile
        }
        val tempVal = Ref.ObjectRef<File>()
        tempVal.element = localFile
        try {
            withContext(Dispatchers.IO) {
                // Drop the log once it grows past 20 MB
                if (File((tempVal.element as File).path).length() > 20 * 1024 * 1024) {
                    (tempVal.element as File).delete()
                }
            }
            // This is the same path; after a delete, the next appendText recreates the file empty.
            tempVal.element = File(logDir, "log.txt")
            logFile = tempVal.element
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If the IO step throws, the cached file is returned unchanged.
        return tempVal.element
    }

    /**
     * Each read recreates the directory if it is missing.
     */
    val logDir: String
        get() {
            val sb = StringBuilder()
            sb.append(application.filesDir)
            sb.append(File.separator)
            sb.append("log")
            val dir = File(sb.toString())
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir.absolutePath
        }

    fun logToFile(log: String) {
        logging.DebugLog.tag("logFile").log(log)
        scope.value.launch {
            try {
                val file = getLogFile()
                val currentTime = synchronized(dateFormat) { dateFormat.format(Date()) }
                file.appendText(currentTime + "-" + log + "\n")
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}

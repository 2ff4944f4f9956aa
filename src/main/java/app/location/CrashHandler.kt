package app.location

import android.util.Log
import androidx.activity.m_2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Appends an uncaught exception to the app's log file (files/log/log.txt, as LogUtils writes it), then hands it on. */
class CrashHandler(private val previousHandler: Thread.UncaughtExceptionHandler) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            // Written at once, not in a coroutine as LogUtils does, since the process is about to end.
            val dir = File(m_2.A().filesDir, "log").apply { mkdirs() }
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US).format(Date())
            File(dir, "log.txt").appendText(time + "-" + thread.name + " " + Log.getStackTraceString(throwable) + "\n")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        previousHandler.uncaughtException(thread, throwable)
    }
}

package logging

import android.util.Log

/** Breadcrumbs for crash reports: logs each line and keeps the most recent ones in memory. */
class CrashReporter private constructor() {
    private val lines = ArrayDeque<String>()

    @Synchronized
    fun log(message: String) {
        Log.i(TAG, message)
        if (lines.size == MAX_LINES) lines.removeFirst()
        lines.addLast(message)
    }

    companion object {
        private const val TAG = "CrashReporter"
        private const val MAX_LINES = 100
        private val instance = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = instance
    }
}

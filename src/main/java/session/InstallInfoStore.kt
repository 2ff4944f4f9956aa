package session

import android.content.Context
import androidx.activity.m_2

/** Keeps the install time and version code that InstallInfoRecorder records, in the app's preferences. */
class InstallInfoStore private constructor(context: Context) {
    class InstallInfo(val installTime: Long, val versionCode: Int)

    private val prefs = context.getSharedPreferences("install_info", Context.MODE_PRIVATE)

    /** The recorded values; -1 and 0 while nothing is recorded. */
    fun installInfo(): InstallInfo = InstallInfo(prefs.getLong("install_time", -1L), prefs.getInt("version_code", 0))

    fun save(info: InstallInfo) {
        prefs.edit().putLong("install_time", info.installTime).putInt("version_code", info.versionCode).apply()
    }

    companion object {
        private val shared by lazy { InstallInfoStore(m_2.A()) }

        @JvmStatic
        fun getInstance(): InstallInfoStore = shared
    }
}

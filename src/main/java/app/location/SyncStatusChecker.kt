package app.location

import android.content.Context
import androidx.activity.m_2
import app.dao.ConfigFlags
import locale.PrefHelper

class SyncStatusChecker(val context: Context) {

    fun isEnabled(): Boolean {
        val preferences = ConfigFlags
        return if (preferences.overrideEnabled) {
            preferences.overrideValue()
        } else if (preferences.forceDisabled) {
            preferences.remoteValueLoaded = true
            false
        } else if (preferences.remoteValueLoaded) {
            preferences.remoteValue
        } else {
            val boolValue = try {
                val boolString = PrefHelper.getString(booleanKey, "")
                boolString.toBooleanStrictOrNull()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (boolValue != null) {
                // Cache the remote value so later calls skip the lookup
                preferences.remoteValueLoaded = true
                preferences.remoteValue = boolValue
                boolValue
            } else {
                false
            }
        }
    }

    fun isGranted() = isEnabled()
    fun hasPermission() = isEnabled()

    companion object {
        val stringKey: String = m_2.x("", "")

        val timeKey: String = m_2.x("", "")

        val booleanKey: String = m_2.x("", "")

        val intKey: String = m_2.x("", "")
    }
}

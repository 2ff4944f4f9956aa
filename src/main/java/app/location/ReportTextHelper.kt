package app.location

import androidx.activity.m_2
import app.dao.AppPreferences
import fenrato.locationtracker.gpstracker.familylocator.R
import java.util.Locale
import logging.DebugLog as TaggedLog

object ReportTextHelper {
    private val TAG = m_2.x("", "")

    fun extractCoordinate(latLngText: String): String {
        if (latLngText.length < 8) return ""
        if (latLngText.length == 8) {
            if (latLngText.isAlphaNumeric()) return latLngText
            return ""
        }

        val pattern = m_2.x("", "")
        val regex = Regex(pattern)

        val m = regex.find(latLngText)
        if (m != null) {
            val matched = m.value
            TaggedLog.tag(TAG).log(m_2.x("", "") + matched)

            try {
                return m.groupValues.getOrNull(1)
                    ?.also {
                        TaggedLog.tag(TAG)
                            .log(m_2.x("", "") + it)
                    } ?: run {
                        TaggedLog.tag(TAG)
                            .log(m_2.x("", ""))
                        ""
                    }
            } catch (ee: Exception) {
            }
        } else {
            TaggedLog.tag(TAG).log(m_2.x("", ""))
        }

        return ""
    }

    fun getAppInfoText(): String {
        val format = m_2.A().getString(R.string.user_info)
        return format.format(
            m_2.A().getString(R.string.app_name),
            AppPreferences.userKey, m_2.x("", "") + AppPreferences.userKey
        )
    }

    fun String.isAlphaNumeric() = uppercase(Locale.ROOT).all { it.isDigit() || it in 'A'..'Z' }

}

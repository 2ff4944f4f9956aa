/*
 * Holds two shared SimpleDateFormat instances built with the app locale from patterns returned by
 * m_2.x.
 */
package app.avatar

import androidx.activity.m_2
import config.ConfigKeys
import java.text.SimpleDateFormat

object DateFormats2 {
        val dateFormat: SimpleDateFormat = SimpleDateFormat(m_2.x("", ""), ConfigKeys.appLocale)
        val altDateFormat: SimpleDateFormat =
            SimpleDateFormat(m_2.x("", ""), ConfigKeys.appLocale)
    }

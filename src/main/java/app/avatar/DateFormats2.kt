package app.avatar

import androidx.activity.m_2
import localization.LocaleConfig
import java.text.SimpleDateFormat

object DateFormats2 {
        val dateFormat: SimpleDateFormat = SimpleDateFormat(m_2.x("", ""), LocaleConfig.appLocale)
        val altDateFormat: SimpleDateFormat =
            SimpleDateFormat(m_2.x("", ""), LocaleConfig.appLocale)
    }

package core

import androidx.activity.m_2
import app.location.AppLogger

/** The other version's analytics: this version's event log. */
object AppAnalytics {
    fun logEvent(name: String) = AppLogger(m_2.A()).logEvent(name)
}

package app.location

import android.app.PendingIntent
import androidx.activity.m_2

object IntentHolder {
    var pendingIntent: PendingIntent? = null

    init {
        m_2.x("F1I=", "NxxQnxsl")
    }

    interface LoggerProvider {
        fun getLogger(): Logger2
    }
}

package app.tracking

import androidx.activity.m_2

import util.ViewUtils

class EventLogger(messenger: ud.a_2) {

    companion object {
        val loggerLazy = lazy { ae.j_2() }
    }

    init {
        m_2.x("", "")
    }

    val client: ae.c_2 = messenger

    fun logEvent(event: String, isFilled: Boolean, onComplete: () -> Unit) {
        m_2.x("", "")
        ae.b_2(
            client,
            m_2.x("", ""),
            loggerLazy.value
        ).a(ViewUtils.eventArgs(event, isFilled)) { onComplete() }
    }
}

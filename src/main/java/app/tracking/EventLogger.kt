/*
 * Holds the Dart executor as a binary messenger and sends an event name with a flag to the Dart
 * side. onComplete runs once the reply arrives.
 */
package app.tracking

import androidx.activity.m_2

import app.util.ViewUtils

class EventLogger(messenger: io.flutter.embedding.engine.dart.DartExecutor) {

    companion object {
        /**
         * One StandardMessageCodec, created on first use, is shared by every EventLogger and by
         * ActivityTracker's channels.
         */
        val loggerLazy = lazy { io.flutter.plugin.common.StandardMessageCodec() }
    }

    init {
        m_2.x("", "")
    }

    val client: io.flutter.plugin.common.BinaryMessenger = messenger

    fun logEvent(event: String, isFilled: Boolean, onComplete: () -> Unit) {
        m_2.x("", "")
        io.flutter.plugin.common.BasicMessageChannel<Any?>(
            client,
            m_2.x("", ""),
            loggerLazy.value
        ).send(ViewUtils.eventArgs(event, isFilled)) { onComplete() }
    }
}

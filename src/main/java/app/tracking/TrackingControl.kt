/*
 * Registers stop, start and isRunning handlers on pigeon channels that forward each call to the
 * TrackingControl stored in TrackingRegistry.current.
 */
package app.tracking

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

internal interface TrackingControl {

    companion object {

        val holder = TrackingRegistry.instance

        /** Answers the Dart side's stop, start and isRunning calls with TrackingRegistry.current, when one is set. */
        fun setUp(messenger: BinaryMessenger) {
            fun channel(method: String) = BasicMessageChannel<Any?>(
                messenger, "dev.flutter.pigeon.TrackingControl.$method", TrackingRegistry.loggerLazy.value
            )
            channel("stop").setMessageHandler { _, reply -> reply.reply(channelReply { TrackingRegistry.current?.stop(); null }) }
            channel("start").setMessageHandler { _, reply -> reply.reply(channelReply { TrackingRegistry.current?.start(); null }) }
            // With no current control, isRunning answers false, which channelReply wraps as
            // [false]. stop and start with none set reply [null] and do nothing.
            channel("isRunning").setMessageHandler { _, reply ->
                reply.reply(channelReply { TrackingRegistry.current?.isRunning() ?: false })
            }
        }
    }

    fun stop()

    fun start()

    fun isRunning(): Boolean

    class TrackingRegistry {
        companion object {
            /**
             * The handlers read this again on every call, so replacing it takes effect without
             * registering the channels again.
             */
            var current: TrackingControl? = null
            val instance = TrackingRegistry()
            val loggerLazy = lazy { io.flutter.plugin.common.StandardMessageCodec() }
        }

    }

}

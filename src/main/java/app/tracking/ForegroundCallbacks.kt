/*
 * Registers start and stop handlers on pigeon channels that forward each call to the
 * ForegroundCallbacks stored in CallbacksRegistry.current.
 */
package app.tracking

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

interface ForegroundCallbacks {

    companion object {
        val holder = CallbacksRegistry.instance

        /** Answers the Dart side's start and stop calls with CallbacksRegistry.current, when one is set. */
        fun setUp(messenger: BinaryMessenger) {
            fun channel(method: String) = BasicMessageChannel<Any?>(
                messenger, "dev.flutter.pigeon.ForegroundCallbacks.$method", CallbacksRegistry.loggerLazy.value
            )
            // With no current object, the call does nothing and the Dart side still gets [null].
            // An exception from start or stop becomes channelReply's error reply.
            channel("start").setMessageHandler { _, reply -> reply.reply(channelReply { CallbacksRegistry.current?.start(); null }) }
            channel("stop").setMessageHandler { _, reply -> reply.reply(channelReply { CallbacksRegistry.current?.stop(); null }) }
        }
    }

    fun start()

    fun stop()

    class CallbacksRegistry {
        companion object {
            var current: ForegroundCallbacks? = null
            val instance = CallbacksRegistry()
            val loggerLazy = lazy { io.flutter.plugin.common.StandardMessageCodec() }
        }
    }

}

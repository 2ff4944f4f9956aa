/*
 * Declares the calls the Dart side can make on ChannelApi and registers one BasicMessageChannel
 * per method under the pigeon name prefix, using a StandardMessageCodec. Each handler unpacks a
 * list of arguments, runs the api method and replies through channelReply. A thrown error is
 * therefore sent back as f_2.f's list instead of escaping the handler. The query, dispatchEvent
 * and recordEvent handlers are built by CallbackBridge, CallbackHub and ActionHandler.
 */
package app.tracking

import androidx.navigation.fragment.f_2
import app.dispatch.ActionHandler
import app.runnables.CallbackHub
import dispatch.CallbackBridge
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

internal interface ChannelApi {

    companion object {
        val holder = ChannelApiHolder.instance

        /** Answers the Dart side's calls to each method with api; a null api clears the handlers. */
        fun setUp(messenger: BinaryMessenger, api: ChannelApi?) {
            fun channel(method: String) =
                BasicMessageChannel<Any?>(messenger, "dev.flutter.pigeon.ChannelApi.$method", ChannelApiHolder.logger())
            channel("query").setMessageHandler(api?.let { CallbackBridge(it) })
            channel("isAvailable").setMessageHandler(api?.let { a -> BasicMessageChannel.MessageHandler { message, reply ->
                val s = (message as List<*>)[0] as String
                reply.reply(channelReply { a.isAvailable(s) })
            } })
            channel("put").setMessageHandler(api?.let { a -> BasicMessageChannel.MessageHandler { message, reply ->
                val args = message as List<*>
                val key = args[0] as String
                val value = args[1] as String
                // put returns Unit, so null is the reply value, giving a one-element list holding
                // null.
                reply.reply(channelReply { a.put(key, value); null })
            } })
            channel("dispatchEvent").setMessageHandler(api?.let { CallbackHub(it, 0) })
            channel("recordEvent").setMessageHandler(api?.let { ActionHandler(it, 0) })
        }
    }

    fun query(s: String): String

    fun isAvailable(s: String): Boolean

    fun put(key: String, value: String)

    fun dispatchEvent(key: String, payload: String)

    fun recordEvent(name: String)

    class ChannelApiHolder {
        companion object {
            val instance = ChannelApiHolder()
            val loggerLazy = lazy { io.flutter.plugin.common.StandardMessageCodec() }

            fun logger(): io.flutter.plugin.common.MessageCodec<Any?> = loggerLazy.value
        }
    }

}

/** A channel reply: a list holding the call's result, or f_2.f's error list when the call throws. */
internal inline fun channelReply(call: () -> Any?): List<Any?> =
    try {
        // A result is wrapped as a one-element list, so a true result becomes [true].
        listOf(call())
    } catch (e: Throwable) {
        f_2.f(e)
    }

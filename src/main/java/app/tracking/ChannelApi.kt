package app.tracking

internal interface ChannelApi {

    companion object {
        val holder = ChannelApiHolder.instance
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

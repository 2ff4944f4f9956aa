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

    internal class ChannelApiHolder {
        companion object {
            val instance = ChannelApiHolder()
            val loggerLazy = lazy { ae.j_2() }

            fun logger(): ae.f_2<Any?> = loggerLazy.value
        }
    }

}

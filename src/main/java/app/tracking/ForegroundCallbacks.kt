package app.tracking

internal interface ForegroundCallbacks {

    companion object {
        val holder = CallbacksRegistry.instance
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

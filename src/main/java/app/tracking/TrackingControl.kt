package app.tracking

internal interface TrackingControl {

    companion object {

        val holder = TrackingRegistry.instance

    }

    fun stop()

    fun start()

    fun isRunning(): Boolean

    class TrackingRegistry {
        companion object {
            var current: TrackingControl? = null
            val instance = TrackingRegistry()
            val loggerLazy = lazy { io.flutter.plugin.common.StandardMessageCodec() }
        }

    }

}

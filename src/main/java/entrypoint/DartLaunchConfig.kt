package entrypoint

import app.tracking.BridgeDelegate

/** What the Dart entrypoint starts with: its arguments, and the delegate that answers NativeBridge's lookups. */
object DartLaunchConfig {
    var entrypointArgs: List<String> = emptyList()

    /** Null until a delegate is set; NativeBridge then answers with its fallbacks. */
    var bridgeDelegate: BridgeDelegate? = null
}

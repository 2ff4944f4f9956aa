package app.location

import coroutines.AppDispatchers
import coroutines.CoroutineScopes

object HandlerProvider : () -> Any {
    override fun invoke(): Any {
        return CoroutineScopes.create(AppDispatchers.IO)
    }
}

package app.location

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object HandlerProvider : () -> Any {
    override fun invoke(): Any {
        return CoroutineScope(Dispatchers.IO)
    }
}

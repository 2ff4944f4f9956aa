package app.location

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object RateEvents {
    private val _eventFlow = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = Int.MAX_VALUE)
    val eventFlow: SharedFlow<Unit> = _eventFlow
}

package app.location

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import fenrato.locationtracker.gpstracker.familylocator.api.base.FcmMessage

object RateEvents {
    val eventFlow = MutableSharedFlow<FcmMessage>(replay = 0, extraBufferCapacity = Int.MAX_VALUE)
    val publicEventFlow: SharedFlow<FcmMessage> = eventFlow
    val messages: SharedFlow<FcmMessage> = eventFlow
}

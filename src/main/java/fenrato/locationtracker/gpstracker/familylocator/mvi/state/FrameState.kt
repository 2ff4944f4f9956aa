package fenrato.locationtracker.gpstracker.familylocator.mvi.state

import mvi.MviState
import java.io.Serializable

data class FrameState (
    val showPgBtn :Boolean = false,
    val showPgPop :Boolean = false,
    val showPgWarnIv :Boolean = false,
    // If the first time to map page?
    var firstInMap: Boolean = true,
) : MviState(), Serializable

package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.activity.m_2
import logging.DebugLog
import app.state.Command

suspend fun MapFragment.MapStateCollector() {
    mapVm.commands.collect { each: Command ->
        DebugLog.log(m_2.x("", "") + each + m_2.x("", ""))
        when (val command = each) {
            is Command.Refresh -> {
                // The added state is read but nothing is done with it
                isAdded
            }
            else -> {}
        }
    }
}

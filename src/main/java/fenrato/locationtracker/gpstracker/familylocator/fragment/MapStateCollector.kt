package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.activity.m_2
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import logging.DebugLog
import app.state.Command
import fenrato.locationtracker.gpstracker.familylocator.R

suspend fun MapFragment.MapStateCollector() {
    mapVm.commands.collect { each: Command ->
        DebugLog.log(m_2.x("", "") + each + m_2.x("", ""))
        when (val command = each) {
            is Command.Refresh -> {
                // A failed request opens the error dialog with the failure's code
                if (isAdded) findNavController().navigate(R.id.errorDialog, bundleOf(m_2.x("ImFn", "eTiPT6Kn") to mapVm.errorCode))
            }
            else -> {}
        }
    }
}

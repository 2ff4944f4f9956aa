/*
 * Forwards the location list's drop-menu actions to the fragment's view model, each as a
 * Preference event.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import app.model.Preference
import fenrato.locationtracker.gpstracker.familylocator.dialog.LocationListDropMenu

class LocationListDropMenuListener(private val fragment: LocationListFragment) : LocationListDropMenu.ActionListener {
    /**
     * Builds a new Preference.Location on every disconnect.
     */
    override fun onDisconnect() = fragment.viewModel.handleEvent(Preference.Location())

    override fun onDeleteAll() = fragment.viewModel.handleEvent(Preference.Language)

    override fun onTestFcm() = fragment.viewModel.handleEvent(Preference.Vibrate)
}

/*
 * Forwards two ad callback events to the location list's view model, each dispatching
 * Preference.Theme; attaching also shows a privacy prompt unless FeatureFlags.isSetting4 is set.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import app.ads.AdCallback
import app.model.Preference
import android.content.Context
import ads2.PrivacyManager
import app.dao.FeatureFlags

class LocationListCallbacks(
    private val fragment: LocationListFragment,
) : AdCallback() {

    override fun setName(name: String) {
        fragment.viewModel.dispatch(Preference.Theme)
    }

    override fun attach(context: Context) {
        if (!FeatureFlags.isSetting4) {
            PrivacyManager.showPromptA(fragment.requireActivity())
        }
        fragment.viewModel.dispatch(Preference.Theme)
    }
}

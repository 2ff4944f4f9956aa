/*
 * Passes ad callback events to the be-located screen. A reset or a name change makes the view
 * model refresh, and an attach while FeatureFlags.isSetting3 is false shows a privacy prompt and
 * closes any pending dialog.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.content.Context
import ads2.PrivacyManager
import app.dao.FeatureFlags
import app.model.Action
import app.ads.AdCallback

class BeLocatedCallback(
    private val fragment: BeLocatedFragment
) : AdCallback() {

    override fun onReset() {
        fragment.beLocatedViewModel.dispatch(Action.Refresh)
    }

    override fun attach(context: Context) {
        // Ignored while the fragment is detached, since requireActivity below would throw.
        if (!fragment.isAdded) return

        val isAllowed = FeatureFlags.isSetting3

        if (!isAllowed) {
            val currentContext = fragment.requireActivity()
            PrivacyManager.showPrompt(currentContext)
            fragment.pendingTask?.dialog?.dismiss()
        }
    }

    override fun setName(value: String) {
        if (!fragment.isAdded) return
        fragment.beLocatedViewModel.dispatch(Action.Refresh)
    }
}

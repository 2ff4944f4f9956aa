package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.view.View
import ads2.PrivacyManager
import app.dao.FeatureFlags
import app.dialog.UserNotFoundDialog

class GpsCheckCallback(private val fragment: BeLocatedFragment) : UserNotFoundDialog.Callback {
    override fun run() {
        if (!fragment.isAdded) return
        
        if (!FeatureFlags.instance.isSetting3) {
            PrivacyManager.showPromptB(fragment.requireActivity())
        }

        if (fragment.binding.contentLayout.visibility == View.VISIBLE) {
            fragment.navigateToInviteCode("", true)
        }
    }
}

package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.content.Intent
import android.view.View
import app.location.ReportTextHelper
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.activity.ClearMainActivityLambda
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivityCallbackLambda
import permissionguide.GuideDialog
import permissionguide.GuideVisibilityLauncher
import permissionguide2.PermissionGuideManager

/** Type 0: the share row shares the app and my invite code; type 1: the second permission row shows the permission guide. */
class MeShareClickListener(
    private val fragment: MeFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!fragment.isAdded) return
        when (type) {
            0 -> {
                val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, ReportTextHelper.getAppInfoText())
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share)))
            }
            else -> showPermissionGuide(fragment)
        }
    }
}

/** The permission guide dialog, shown on the main screen as the rate-feedback dialog's permission button does it. */
internal fun showPermissionGuide(fragment: MeFragment) {
    val activity = fragment.requireActivity() as? MainActivity ?: return
    val guideDialog = GuideDialog(activity, ClearMainActivityLambda(activity))
    guideDialog.dismissCallback = GuideVisibilityLauncher(MainActivityCallbackLambda(activity, true), guideDialog)
    PermissionGuideManager.getInstance().showGuideDialog(activity, guideDialog)
    activity.adDialog = guideDialog
}

package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.view.View
import app.dialog.UserProfileDialog
import fenrato.locationtracker.gpstracker.familylocator.activity.NewUserGuideActivity

/** Type 0: the how-to row opens the locate guide again, as GuideLaunchStepOne does; type 1: edit my profile. */
class MeGuideClickListener(
    private val fragment: MeFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!fragment.isAdded) return
        when (type) {
            0 -> NewUserGuideActivity.Launcher.start(fragment.requireActivity(), false, 1)
            else -> {
                val userInfo = fragment.meViewModel.stateFlow().value.userInfo ?: return
                fragment.dialogBinding = UserProfileDialog(fragment.requireActivity(), userInfo, fragment.permissionHelper)
                    .apply { setListener(MePhotoPickerCallback(fragment)) }
            }
        }
    }
}

/*
 * Handles the profile dialog's callbacks for the Me fragment: submitting may dispatch a profile
 * update, and cancelling opens the image picker.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import app.dialog.UserProfileDialog
import event.MeEvent

internal class MePhotoPickerCallback(
    private val fragment: MeFragment 
) : UserProfileDialog.ProfileListener {

    override fun onSubmit(username: String, nickname: String, isPremium: Boolean) {

        // The update is sent only for premium users or a non-empty nickname.
        if (isPremium || nickname.length > 0) {
            val viewModel = fragment.meViewModel
            viewModel.dispatch(MeEvent.UpdateProfile(username, nickname))
        }

        fragment.takePhotoHelper.resultCallback = null
        fragment.dialogBinding = null
    }

    override fun onCancel() {
        // A null path, or a cleared dialog binding, leaves the avatar unchanged.
        fragment.takePhotoHelper.pickImage { path: String? ->
            if (path != null) {
                fragment.dialogBinding?.updateAvatar(path)
            }
        }
    }
}

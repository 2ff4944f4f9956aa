/*
 * Receives the profile dialog's results for the Me screen. A submit may send a profile update to
 * the view model, and a cancel starts an image pick whose path is shown in the open dialog.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import app.dialog.UserProfileDialog
import event.MeEvent

internal class MePhotoPickerCallback(
    private val fragment: MeFragment 
) : UserProfileDialog.ProfileListener {

    override fun onSubmit(name: String, avatar: String, changed: Boolean) {

        // An update is sent only when the name changed or an avatar is given.
        if (changed || avatar.length > 0) {
            val viewModel = fragment.meViewModel
            viewModel.dispatch(MeEvent.UpdateProfile(name, avatar))
        }

        // Cleared after every submit, so no later pick reaches this dialog.
        fragment.takePhotoHelper.resultCallback = null
        fragment.dialogBinding = null
    }

    override fun onCancel() {
        fragment.takePhotoHelper.pickImage { path: String? ->
            if (path != null) {
                // A null path leaves the dialog unchanged.
                fragment.dialogBinding?.updateAvatar(path)
            }
        }
    }
}

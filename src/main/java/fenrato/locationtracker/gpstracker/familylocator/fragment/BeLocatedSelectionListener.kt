package fenrato.locationtracker.gpstracker.familylocator.fragment

import app.dialog.UserProfileDialog
import app.model.Action
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo

class BeLocatedSelectionListener(
    private val fragment: BeLocatedFragment,
    private val userInfo: UserInfo,
) : UserProfileDialog.ProfileListener {

    override fun onSubmit(name: String, avatar: String, changed: Boolean) {
        if (changed || avatar.isNotEmpty()) {
            fragment.beLocatedViewModel.dispatch(
                Action.Share(
                    if (name.isEmpty()) userInfo.defaultname else name,
                    userInfo,
                    avatar
                )
            )
        }
        fragment.takePhotoHelper.resultCallback = null
        fragment.helper = null
    }

    override fun onCancel() {
        val fragment = this.fragment
        fragment.takePhotoHelper.pickImage { uri ->
            if (uri != null) {
                fragment.helper?.updateAvatar(uri)
            }
        }
    }
}

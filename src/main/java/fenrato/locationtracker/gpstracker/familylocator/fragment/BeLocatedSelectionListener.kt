package fenrato.locationtracker.gpstracker.familylocator.fragment

import app.dialog.UserProfileDialog
import app.model.Action
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo

class BeLocatedSelectionListener(
    private val fragment: BeLocatedFragment,
    private val userInfo: UserInfo,
) : UserProfileDialog.ProfileListener {

    override fun onSubmit(name: String, uri: String, isDefaultAvatar: Boolean) {
        if (isDefaultAvatar || uri.isNotEmpty()) {
            fragment.beLocatedViewModel.dispatch(
                Action.Share(
                    if (name.isEmpty()) userInfo.defaultname else name,
                    userInfo,
                    uri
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

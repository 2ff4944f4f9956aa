package fenrato.locationtracker.gpstracker.familylocator.fragment

import kotlinx.coroutines.flow.FlowCollector
import app.avatar.TextStyler
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo

class UsernameCollector(private val fragment: MeFragment) : FlowCollector<UserInfo?> {
    override suspend fun emit(value: UserInfo?) {
        val userInfo = value
        fragment.binding.userIconView.setUserInfo(userInfo, 2)
        val username = userInfo?.username ?: ""
        if (fragment.isAdded) {
            fragment.binding.nameTv.setTextSize(0, TextStyler.fitTextSize(
                fragment.binding.nameTv.paint,
                fragment.requireContext().resources.getDimension(R.dimen.sp_21),
                username,
                fragment.resources.getDimension(R.dimen.dp_236).toInt()))
        }
        fragment.binding.nameTv.text = username
    }
}

package app.coroutines

import app.api.ApiService
import app.dao.AppPreferences
import fenrato.locationtracker.gpstracker.familylocator.api.BaseResponse
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo

class VisibleFlowCoroutine(
    private val info: UserInfo,
    private val visible: Boolean,
) {
    suspend operator fun invoke(api: ApiService, value: Boolean): BaseResponse<Any> {
        return api.updateBindPosition(
            info.userid,
            AppPreferences.instance.getNameKey(),
            display = if (visible) 1 else 0
        )
    }
}

package app.coroutines

import app.api.ApiService
import app.dao.AppPreferences
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo

class BeLocatedDisconnectFlow(
    private val info: UserInfo
) {
    suspend fun run(api: ApiService) = api.updateBindPosition(
        info.userid,
        AppPreferences.instance.nameKey,
        bindrelation = 0
    )
}

/*
 * Handles a locator list response for BeLocatedVm. It counts the entries whose display is 1,
 * stores that count and an enabled flag in AppPreferences, and publishes the list with icon color
 * indexes into state. When the flag differs from its stored value, and the preference and
 * ConfigFlags conditions allow it, it emits Loading and sets retryFlag.
 */
package fenrato.locationtracker.gpstracker.familylocator.mvi.vm

import androidx.activity.m_2
import app.dao.AppPreferences
import app.dao.ConfigFlags
import logging.DebugLog
import app.state.UiState
import fenrato.locationtracker.gpstracker.familylocator.api.BaseResponse
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo

suspend fun BeLocatedVm.handleLocatorResponse(response: BaseResponse<List<UserInfo>>) {
    DebugLog.tag(m_2.x("", "")).log(m_2.x("", ""))
    setLoading(false)
    // An invalid response only clears loading; preferences and state stay unchanged.
    if (!response.isValid()) return
    val prefs = AppPreferences
    // Read before setEnabled so the old value can be compared with the new one.
    val wasEnabled = prefs.isAutoLogin()
    val count = response.data?.count { it.display == 1 } ?: 0
    prefs.rowCount = count
    val isEnabled = count > 0
    prefs.setEnabled(isEnabled)
    if (wasEnabled != isEnabled &&
        (prefs.getRetryCount() != 1 || ConfigFlags.isSetting9) &&
        (!prefs.isFirstRun() || !ConfigFlags.isSetting3)
    ) {
        emitEffect(UiState.Loading)
        retryFlag.value = isEnabled
    }
    val locatorList = response.data
    if (locatorList == null) {
        setState(stateFlow.value.copy(userList = response.data))
        return
    }
    for (locator in locatorList) {
        locator.iconColorIndex =
            iconColorHelper.getBeLocatorIconColorIndex(locator.userid, response.fromCache)
    }
    setState(stateFlow.value.copy(userList = response.data))
}

/*
 * Sends a test push message to the current user's stored token through the API service, and logs
 * on the main thread when the send succeeds.
 */
package app.coroutines

import androidx.activity.m_2
import fenrato.locationtracker.gpstracker.familylocator.api.base.FcmMessage
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.LocationListVm

suspend fun LocationListVm.testFcm(){
    val token = userInfo.token
    // Nothing is sent when the token is null or empty.
    if (token.isNullOrEmpty())return
    val value =FcmMessage(m_2.x("EEMMXzxFN1Q=", "Uwv8DeKD"))
    apiService.sendFcmMessage(
        token,
        value
    ){
        // Only a true result from the callback writes the log entry.
        if (it){
            storage.logOnMainThread(m_2.x("H2MgIG1lBnQVTT9zC2FeZWJTNm5k", "vatmZWvS"))
        }
    }
}

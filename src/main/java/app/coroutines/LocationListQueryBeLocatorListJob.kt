/*
 * Refreshes the name and avatar in the view model's userInfo from the server's list of located
 * users. A query value is encoded from decoded text, the stored name key and the configured
 * language. That value is passed as the cache hash to MapQueryBeLocatorsFlowJob inside a flow
 * request. Errors are dropped, and each valid response is searched for the matching user.
 */
package app.coroutines

import androidx.activity.StringLookup
import app.api.catchErrors
import app.api.collectNext
import app.api.flowRequest
import app.dao.AppPreferences
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.api.BaseResponse
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.LocationListVm
import config.Config
import config.ConfigKeys
import app.codec.ParamEncoder

class LocationListQueryBeLocatorListJob(
    val vm: LocationListVm
) {
    suspend operator fun invoke() {
        val queryRef = ParamEncoder.encode(
            StringLookup.decode("FW8raT5pFm59Yj5uV3FMZRh5VmweYyZ0HXIPZD0=", "91eXJyuB") +
                    AppPreferences.instance.getNameKey() + StringLookup.decode("f2wsbl49", "WRFkSaOr") + Config[ConfigKeys.D]
        )
        vm.flowRequest(
            StringLookup.decode("JHURcitCAkw9YzZ0XHJKRgZvdw==", "7AUtRg8Z"),
            true
        ) { MapQueryBeLocatorsFlowJob(queryRef)(this, it) }
            .catchErrors {
                // Errors are ignored
            }
            .collectNext { response: BaseResponse<List<UserInfo>> ->
                if (response.isValid() && response.data != null) {
                    // Entries are matched by userid; if none matches, userInfo stays unchanged and
                    // no refresh is triggered.
                    val info = response.data?.find { it.userid == vm.userInfo.userid }
                    if (info != null) {
                        // The fields are written in place on the existing userInfo object before
                        // refreshUserInfo runs, so the refresh sees the new values.
                        with(vm.userInfo) {
                            this.username = info.username
                            this.defaultname = info.defaultname
                            avatar = info.avatar
                            DebugLog.log(StringLookup.decode("ey1sLUUtCGkLdHgtLHMocmMtB2gRblFlZC1rM04t", "DeBCIFcC") + info.username)
                            vm.refreshUserInfo()
                        }
                    }
                }
            }
    }
}

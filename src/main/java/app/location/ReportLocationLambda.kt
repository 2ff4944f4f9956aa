package app.location

import androidx.activity.m_2
import logging.DebugLog
import app.api.ApiService
import app.api.catchErrors
import app.api.collectNext
import fenrato.locationtracker.gpstracker.familylocator.api.BaseResponse
import fenrato.locationtracker.gpstracker.familylocator.api.base.FcmMessage
import fenrato.locationtracker.gpstracker.familylocator.api.beans.LocationInfo
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import app.dao.AppPreferences

class ReportLocationLambda(
    private val helper: ReportHelperFlow,
    private val success: Boolean?,
    private val info: LocationInfo?,
    private val token: String,
    private val time: Long
) {

    /**
     * Requests the token list for the stored name key.
     */
    class TokenFlowLambda : suspend (ApiService) -> BaseResponse<List<UserInfo>> {
        override suspend operator fun invoke(api: ApiService): BaseResponse<List<UserInfo>> {
            return api.queryToken(bindid = AppPreferences.nameKey)
        }
    }

    /**
     * Logs errors thrown by the token flow.
     */
    object ErrorLogLambda : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            DebugLog.tag(m_2.x("", "")).log(m_2.x("", "") + e.message)
        }
    }

    /**
     * Sends an FCM message to all tokens contained in the response.
     */
    class SendFcmLambda(private val helper: ReportHelperFlow) : suspend (BaseResponse<List<UserInfo>>) -> Unit {
        override suspend operator fun invoke(response: BaseResponse<List<UserInfo>>) {
            DebugLog.tag(m_2.x("", ""))
                .log(m_2.x("", "") + response.data?.size)

            if (response.isValid() && response.data != null) {
                val tokens = response.data?.joinToString(m_2.x("", "")) { it.token.orEmpty() }
                if (!tokens.isNullOrEmpty()) {
                    DebugLog.d(m_2.x("", "") + tokens)
                    val body = FcmMessage(m_2.x("", ""))
                    helper.store.sendFcmMessage(tokens, body, null)
                }
            }
        }
    }

    suspend operator fun invoke(response: BaseResponse<*>) {
        val logger = helper.logger
        logger.log(m_2.x("", ""))
        
        if (!response.isValid()) {
            DebugLog.d(m_2.x("", ""))
            return
        }
        
        val succText = when (success) {
            true -> m_2.x("", "")
            false -> m_2.x("", "")
            null -> m_2.x("", "")
        }
        logger.log(m_2.x("", "") + succText)
        DebugLog.d(m_2.x("", ""))

        // Without a location, store a minimal record holding only the id and time
        if (info == null) {
            val emptyInfo = LocationInfo(
                userid = token,
                timeline = time
            )
            helper.repository.saveLocation(emptyInfo)
        }
        val currentTimeMillis = System.currentTimeMillis()
        AppPreferences.lastSyncTime = currentTimeMillis
        logger.log(m_2.x("", "") + currentTimeMillis)

        helper.flowDispatcher.dispatch(TokenFlowLambda())
            .catchErrors(ErrorLogLambda)
            .collectNext(SendFcmLambda(helper))
    }
}

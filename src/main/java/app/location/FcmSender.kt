package app.location

import androidx.activity.m_2
import app.api.ApiHelper
import app.api.catchErrors
import app.api.collectNext
import javax.inject.Inject
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.api.base.FcmMessage

class FcmSender @Inject constructor(
    val api: ApiHelper,
    val logger: LogUtils
) {
    private suspend fun sendFcmFlow(to: String, message: FcmMessage) =
        api.fcmFlowRequest { service ->
            service.sendMessage(
                to,
                message.toJson(),
                m_2.x("", ""),
                m_2.x("", "")
            )
        }

    suspend fun sendFcmMessage(
        to: String?,
        message: FcmMessage?,
        callback: ((Boolean) -> Unit)?
    ) {
        if (to == null || message == null) return

        sendFcmFlow(to, message).catchErrors { cause ->
            logger.logToFile(
                m_2.x("", "") + cause.message + "," +
                        cause.javaClass.simpleName + "-" + cause.message
            )
            callback?.invoke(false)
            DebugLog.log(
                m_2.x("", "") + message.event +
                        m_2.x("", "")
            )
        }.collectNext { response ->
            if (response.isValid()) {
                callback?.invoke(true)
                DebugLog.log(
                    m_2.x("", "") + message.event +
                            m_2.x("", "")
                )
            } else {
                callback?.invoke(false)
                DebugLog.log(
                    m_2.x("", "") + message.event +
                            m_2.x("", "")
                )
                logger.logToFile(
                    m_2.x("", "") + response.message + ",BaseResponse" +
                            m_2.x("", "")
                )
            }
        }
    }
}

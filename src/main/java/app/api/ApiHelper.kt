/*
 * Wraps Retrofit suspend calls in cold flows that run the call on the IO dispatcher, reject a null
 * body, let the response raise its own API error, and emit the response once. When a failure ends
 * the flow, it is printed and routed through handleError in onCompletion, then rethrown so the
 * collector still receives it. The two entry points differ only in which service the block
 * receives.
 */
package app.api

import androidx.activity.m_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import fenrato.locationtracker.gpstracker.familylocator.api.BaseResponse
import fenrato.locationtracker.gpstracker.familylocator.api.base.ApiException

class ApiHelper(
    private val api: ApiService,
    private val fcmApi: FcmApiService
) {
    fun flowRequest(
        block: suspend (ApiService) -> BaseResponse<Any>?
    ): Flow<BaseResponse<Any>> = flow {
        // A null body becomes an IllegalArgumentException, so collectors never receive null.
        val response = block(api) ?: throw IllegalArgumentException(m_2.x("", ""))
        // This runs before emit, so a response carrying an API error ends the flow instead of
        // reaching the collector.
        response.throwAPIException()
        emit(response)
    }.flowOn(Dispatchers.IO)
        .onCompletion {
            // Report the failure, then let it propagate to the collector
            if (it != null) {
                handleError(it)
                throw it
            }
        }

    fun fcmFlowRequest(
        block: suspend (FcmApiService) -> BaseResponse<Any>?
    ): Flow<BaseResponse<Any>> = flow {
        val response = block(fcmApi) ?: throw IllegalArgumentException(m_2.x("", ""))
        response.throwAPIException()
        emit(response)
    }.flowOn(Dispatchers.IO)
        .onCompletion {
            if (it != null) {
                handleError(it)
                throw it
            }
        }

    fun handleError(e: Throwable) {
        e.printStackTrace()
        when(e){
            is CancellationException -> {}
            is ApiException -> {
                m_2.x("", "")
                val code = e.code ?: 0
                val message = e.message ?: ""
                m_2.x("", "")
            }
            else -> m_2.x("", "")
        }
    }
}

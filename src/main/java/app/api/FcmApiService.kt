/*
 * A single Retrofit form POST sending tokens, data, pkg and version; ApiHelper.fcmFlowRequest
 * passes its implementation to callers' blocks.
 */
package app.api

import fenrato.locationtracker.gpstracker.familylocator.api.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FcmApiService {
    /**
     * The leading slash resolves against the host root rather than the base URL's path.
     */
    @POST("/gapi/send")
    @FormUrlEncoded
    suspend fun sendMessage(
        @Field("tokens") tokens: String,
        @Field("data") data: String,
        @Field("pkg") pkg: String,
        @Field("version") version: String
    ): BaseResponse<Any>
}

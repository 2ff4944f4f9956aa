/*
 * Declares the backend endpoints as Retrofit suspend functions, each a POST returning a
 * BaseResponse wrapper around a bean type. All use form-url-encoded fields except the multipart
 * image upload. ApiHelper.flowRequest hands the generated implementation to its block. Retrofit
 * leaves out form fields whose value is null, so the nullable parameters that default to null are
 * only sent when a caller supplies them.
 */
package app.api

import androidx.activity.m_2
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import fenrato.locationtracker.gpstracker.familylocator.api.BaseResponse
import fenrato.locationtracker.gpstracker.familylocator.api.beans.Address
import fenrato.locationtracker.gpstracker.familylocator.api.beans.LocationInfo
import fenrato.locationtracker.gpstracker.familylocator.api.beans.Register
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UploadedImg
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiService {
    /**
     * Both username and avatar may be null; device and token are always sent.
     */
    @POST("user/register")
    @FormUrlEncoded
    suspend fun registerUser(
        @Field("username") username: String?,
        @Field("device") device: String,
        @Field("token") token: String,
        @Field("avatar") avatar: String? = null
    ): BaseResponse<Register>

    /**
     * Only userid is required; the other fields default to null and are dropped, so one call can
     * send any subset of them.
     */
    @POST("user/update")
    @FormUrlEncoded
    suspend fun updateUser(
        @Field("userid") userid: String,
        @Field("username") username: String? = null,
        @Field("avatar") avatar: String? = null,
        @Field("device") device: String? = null,
        @Field("account") account: String? = null,
        @Field("token") token: String? = null
    ): BaseResponse<Register>

    /**
     * All four fields are non-null, so every call sends each of them.
     */
    @POST("position/bind")
    @FormUrlEncoded
    suspend fun bindPosition(
        @Field("bindid") bindid: String,
        @Field("bindname") bindname: String,
        @Field("invitecode") invitecode: String,
        @Field("bindavatar") bindavatar: String
    ): BaseResponse<Any>

    /**
     * The image part carries its own name and headers. The pkg default is a RequestBody built from
     * fixed strings and is evaluated again on each call; a null debug part is omitted.
     */
    @Multipart
    @POST("user/upload")
    suspend fun uploadImage(
        @Part image: MultipartBody.Part,
        @Part("pkg") pkg: RequestBody = RequestBody.create(m_2.x("", "").toMediaTypeOrNull(), m_2.x("", "")),
        @Part("debug") debug: RequestBody? = null
    ): BaseResponse<UploadedImg>

    /**
     * pkg has a default but the later parameters do not, so callers must pass errtype and userid
     * by name to keep that default.
     */
    @POST("stats/feedback")
    @FormUrlEncoded
    suspend fun sendFeedback(
        @Field("pkg") pkg: String = m_2.x("", ""),
        @Field("errtype") errtype: Int,
        @Field("userid") userid: String
    ): BaseResponse<Any>

    /**
     * Integers and longs are sent as their decimal text; timeline and lasttimeline are both
     * required on each report.
     */
    @POST("v2/position/report")
    @FormUrlEncoded
    suspend fun reportPosition(
        @Field("userid") userid: String,
        @Field("position") position: String,
        @Field("battery") battery: Int,
        @Field("charge") charge: Int,
        @Field("timeline") timeline: Long,
        @Field("lasttimeline") lasttimeline: Long
    ): BaseResponse<Any>

    /**
     * page and limit select the slice of results; useCache is the only nullable field and is
     * omitted when null.
     */
    @POST("v2/position/list")
    @FormUrlEncoded
    suspend fun listPositions(
        @Field("userid") userid: String,
        @Field("bindid") bindid: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("timeday") timeday: String,
        @Field("timezone") timezone: String,
        @Field("lang") lang: String,
        @Field("cacheMd5") cacheMd5: String,
        @Field("useCache") useCache: Boolean?
    ): BaseResponse<List<LocationInfo>>

    /**
     * lang follows parameters that have defaults, so it must be passed by name whenever userid or
     * bindid is left out.
     */
    @POST("v2/position/bindquery")
    @FormUrlEncoded
    suspend fun queryBindPosition(
        @Field("userid") userid: String? = null,
        @Field("bindid") bindid: String? = null,
        @Field("lang") lang: String,
        @Field("cacheMd5") cacheMd5: String? = null,
        @Field("useCache") useCache: Boolean? = null
    ): BaseResponse<List<UserInfo>>

    @POST("maps/geocoding")
    @FormUrlEncoded
    suspend fun geocode(
        @Field("position") position: String,
        @Field("lang") lang: String,
        @Field("cacheMd5") cacheMd5: String,
        @Field("useCache") useCache: Boolean?
    ): BaseResponse<Address>

    /**
     * Returns a plain list of strings rather than a bean type.
     */
    @POST("v2/position/timelist")
    @FormUrlEncoded
    suspend fun listPositionTimes(
        @Field("userid") userid: String,
        @Field("bindid") bindid: String,
        @Field("timezone") timezone: String,
        @Field("cacheMd5") cacheMd5: String,
        @Field("useCache") useCache: Boolean?
    ): BaseResponse<List<String>>

    @POST("user/query")
    @FormUrlEncoded
    suspend fun queryUser(
        @Field("invitecode") invitecode: String
    ): BaseResponse<UserInfo>

    /**
     * Every field is optional, so a call with no arguments sends an empty form.
     */
    @POST("user/querytoken")
    @FormUrlEncoded
    suspend fun queryToken(
        @Field("userid") userid: String? = null,
        @Field("bindid") bindid: String? = null,
        @Field("cacheMd5") cacheMd5: String? = null,
        @Field("useCache") useCache: Boolean? = null
    ): BaseResponse<List<UserInfo>>

    @POST("position/del")
    @FormUrlEncoded
    suspend fun deletePosition(
        @Field("userid") userid: String,
        @Field("bindid") bindid: String
    ): BaseResponse<Any>

    /**
     * userid and bindid are required; each optional field left null is omitted, so one call can
     * change only the fields it passes.
     */
    @POST("position/bindupdate")
    @FormUrlEncoded
    suspend fun updateBindPosition(
        @Field("userid") userid: String,
        @Field("bindid") bindid: String,
        @Field("username") username: String? = null,
        @Field("bindname") bindname: String? = null,
        @Field("useravatar") useravatar: String? = null,
        @Field("bindavatar") bindavatar: String? = null,
        @Field("relation") relation: Int? = null,
        @Field("bindrelation") bindrelation: Int? = null,
        @Field("display") display: Int? = null,
        @Field("testtimeline") testtimeline: Long? = null
    ): BaseResponse<Any>
}

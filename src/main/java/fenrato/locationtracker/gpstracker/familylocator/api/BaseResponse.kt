/*
 * Wraps an API reply with a nullable status code, two message texts, a generic payload and two
 * cache flags. isValid decides success, and throwAPIException turns a failed check into an
 * ApiException.
 */
package fenrato.locationtracker.gpstracker.familylocator.api

import androidx.activity.m_2
import androidx.annotation.Keep

import fenrato.locationtracker.gpstracker.familylocator.api.base.ApiException

@Keep
class BaseResponse<T> {
    var code: Int? = null
        private set
    val msg: String = ""
    val message: String = ""
    var data: T? = null
    //请求接口hit了缓存
    var requestCache: Boolean = false
    //数据加载成功并且来源于缓存（之前请求缓存过）
    var fromCache: Boolean = false

    fun isValid(): Boolean {
        // The call succeeds when code is exactly 200, or when message equals the m_2.x value. A
        // null code fails unless the message matches.
        if ((code != null && code!! == 200) || message == m_2.x("", "")) {
            return true
        } else {
            return false
        }
    }

    @Throws(ApiException::class)
    fun throwAPIException() {
        if (!isValid()){
            throw ApiException(code, msg)
        }
    }
}

package fenrato.locationtracker.gpstracker.familylocator.model

import androidx.annotation.Keep

/**
 * HTTP缓存
 */
@Keep
data class HttpCache(
    var md5: String,

    // HTTP回来的响应内容，缓存起来
    var content: String,

    // 缓存一些额外的文字
    var bak1: String? = "",
    var bak2: String? = "",
    var bak3: String? = "",
    var bak4: String? = "",
    var bak5: String? = "",

    // 缓存一些额外的数字
    var bak6: Long = 0,
    var bak7: Long = 0,
    var bak8: Long = 0,
    var bak9: Long = 0,
    var bak10: Long = 0
)

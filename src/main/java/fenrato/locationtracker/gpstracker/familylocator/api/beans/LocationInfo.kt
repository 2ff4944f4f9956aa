/*
 * Serializable location record for one user. It holds coordinates both as a single string and as
 * separate lat and lng doubles, plus battery and charge values, two timestamps and UI flags for
 * expansion, cache origin and a stale-location tip. battery defaults to 50, and lat and lng start
 * null.
 */
package fenrato.locationtracker.gpstracker.familylocator.api.beans

import androidx.activity.m_2
import androidx.activity.result.c_2
import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class LocationInfo(val userid: String? = "",
                        val longitude_latitude: String? = "",
                        val battery: Int? = 50,
                        val charge: Int? = 0,
                        val timeline: Long? = 0,
                        val lasttimeline: Long? = 0,
                        var lat: Double? = null,//纬度
                        var lng: Double? = null,//经度
                        var expend:Boolean = false,
                        var fromCache: Boolean = false, //数据加载成功并且来源于缓存（之前请求缓存过）
                        var requestCache: Boolean = false, //请求接口hit了缓存
                        var showLocationNotUpdateTip: Boolean = false,  //展示 位置非实时更新 提示
                        var address:String? = "",
                        var isOldDateFirst: Boolean = false
) : Serializable {
    override fun toString(): String {
        // apply makes the builder the receiver, so it is what c_2.d gets as this. Nullable numbers
        // go through append unchanged, and a null battery or lat is written as the text null.
        return StringBuilder().apply {
            append(m_2.x("", ""))
            c_2.d(this, userid, "", "")
            c_2.d(this, longitude_latitude, "", "")
            append(battery)
            append(m_2.x("", ""))
            append(charge)
            append(m_2.x("", ""))
            append(timeline)
            append(m_2.x("", ""))
            append(lasttimeline)
            append(m_2.x("", ""))
            append(lat)
            append(m_2.x("", ""))
            append(lng)
            append(m_2.x("", ""))
            append(expend)
            append(m_2.x("", ""))
            append(fromCache)
            append(m_2.x("", ""))
            append(requestCache)
            append(m_2.x("", ""))
            append(showLocationNotUpdateTip)
            append(m_2.x("", ""))
            c_2.d(this, address, "", "")
            append(isOldDateFirst)
            append(')')
        }.toString()

    }

    /**
     * Both coordinates must be set. A record built with only longitude_latitude, such as
     * LocationInfo(longitude_latitude = "1,2"), returns false until lat and lng are assigned.
     */
    fun isLatLngAvailable(): Boolean {
        return lat != null && lng != null
    }
}

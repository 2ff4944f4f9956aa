/*
 * Holds an event name with sender and target user ids and converts it to and from a JSON object
 * string. fromUserId defaults to the family id read from AccountManager each time an instance is
 * built without one. fromJson overwrites this instance's fields and returns the same object, so it
 * can be chained on a freshly built FcmMessage.
 */
package fenrato.locationtracker.gpstracker.familylocator.api.base

import androidx.activity.m_2
import androidx.activity.result.c_2
import androidx.annotation.Keep

import org.json.JSONObject

import account.AccountManager

@Keep
data class FcmMessage(var event: String = "",
                      var fromUserId: String = AccountManager.instance.getFamilyId(),
                      var targetUserId: String = "") {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(m_2.x("", ""))
        c_2.d(builder, event, "", "")
        c_2.d(builder, fromUserId, "", "")
        return c_2.b(builder, targetUserId, ')')
    }

    /**
     * 转换成JSON字符串
     */
    fun toJson(): String {
        // Each field goes under a key from m_2.x, and fromJson reads the fields back with the same
        // kind of calls.
        val jsonObject = JSONObject()

        jsonObject.put(
            m_2.x("", ""),
            this.event
        )

        jsonObject.put(
            m_2.x("", ""),
            this.fromUserId
        )

        jsonObject.put(
            m_2.x("", ""),
            this.targetUserId
        )

        return jsonObject.toString()
    }

    /**
     * Parse errors are caught and printed rather than thrown, so the caller always gets this
     * object back.
     */
    fun fromJson(jsonString: String): FcmMessage  {
        try {
            // If the string is not valid JSON, this constructor throws before any field is
            // assigned, and all three values stay unchanged.
            val jsonObject = JSONObject(jsonString)

            this.event = jsonObject.optString(
                m_2.x("", "")) ?: ""

            this.fromUserId = jsonObject.optString(
                m_2.x("", "")) ?: ""

            this.targetUserId = jsonObject.optString(
                m_2.x("", "")) ?: ""

        }catch (e:Exception){
            e.printStackTrace()
        }
        return this
    }
}

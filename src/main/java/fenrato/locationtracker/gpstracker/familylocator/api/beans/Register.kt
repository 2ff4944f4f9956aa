/*
 * Registration bean that pairs a non-null user id with an invite code. Its toString passes both
 * values to the c_2 helpers in that order.
 */
package fenrato.locationtracker.gpstracker.familylocator.api.beans

import androidx.activity.m_2
import androidx.activity.result.c_2
import androidx.annotation.Keep

/**
 * 注册
 */
@Keep
data class Register(val userid: String, val invitecode: String) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(m_2.x("", ""))
        c_2.d(builder, userid, "", "")
        return c_2.b(builder, invitecode, ')')

    }
}

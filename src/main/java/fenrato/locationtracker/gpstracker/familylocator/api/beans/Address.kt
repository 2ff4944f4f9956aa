/*
 * Single nullable address text, whose toString is built from a StringBuilder passed to c_2.b.
 */
package fenrato.locationtracker.gpstracker.familylocator.api.beans

import androidx.activity.m_2
import androidx.activity.result.c_2
import androidx.annotation.Keep

@Keep
data class Address(val address: String? = "") {
    override fun toString(): String {
        return c_2.b(StringBuilder().append(m_2.x("", "")), address, ')')

    }
}

package app.dao

import androidx.activity.m_2
import com.chibatching.kotpref.KotprefModel

object AccountPrefs: KotprefModel() {
    override val kotprefName: String
        get() = m_2.x("", "")

    var accountEntry by stringPref("", m_2.x("", ""))
}

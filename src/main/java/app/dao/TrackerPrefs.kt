package app.dao

import androidx.activity.m_2
import com.chibatching.kotpref.KotprefModel

object TrackerPrefs: KotprefModel() {
    override val kotprefName: String
        get() = m_2.x("", "")

    var stringPref1 by stringPref("", m_2.x("", ""))
    var stringPref2 by stringPref("", m_2.x("", ""))
    var stringPref3 by stringPref("", m_2.x("", ""))
    var stringPref4 by stringPref("", m_2.x("", ""))
    var stringPref5 by stringPref("", m_2.x("", ""))
    var booleanPref1 by booleanPref(key = m_2.x("", ""))
    var intPref1 by intPref(12, m_2.x("", ""))
    var booleanPref2 by booleanPref(key = m_2.x("", ""))
    var booleanPref3 by booleanPref(key = m_2.x("", ""))
    var intPref2 by intPref(12, m_2.x("", ""))
    var booleanPref4 by booleanPref(key = m_2.x("", ""))
    var booleanPref5 by booleanPref(key = m_2.x("", ""))
    var sessionStartTime by longPref(0L, m_2.x("", ""))
    var trackingEnabled by booleanPref(key = m_2.x("", ""))
    var sessionActive by booleanPref(key = m_2.x("", ""))
    var sessionPaused by booleanPref(key = m_2.x("", ""))
    var longPref2 by longPref(0L, m_2.x("", ""))
    var longPref3 by longPref(5 * 60 * 1000L, m_2.x("", ""))
    var longPref4 by longPref(0L, m_2.x("", ""))

    var longPref5 by longPref(0L, m_2.x("", ""))
    var booleanPref9 by booleanPref(key = m_2.x("", ""))
    var booleanPref10 by booleanPref(key = m_2.x("", ""))
    var intPref3 by intPref(12, m_2.x("", ""))
    var longPref6 by longPref(0L, m_2.x("", ""))
    var longPref7 by longPref(0L, m_2.x("", ""))
    var stringPref6 by stringPref(m_2.x("", ""), m_2.x("", ""))

    var intPref4 by intPref(4, m_2.x("", ""))

}

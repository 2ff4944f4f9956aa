package app.dao

import androidx.activity.m_2
import androidx.datastore.kotpref.p

object TrackerPrefs: p() {
    override fun b(): String {
        return m_2.x("", "")
    }

    var stringPref1 by f("", m_2.x("", ""))
    var stringPref2 by f("", m_2.x("", ""))
    var stringPref3 by f("", m_2.x("", ""))
    var stringPref4 by f("", m_2.x("", ""))
    var stringPref5 by f("", m_2.x("", ""))
    var booleanPref1 by a(m_2.x("", ""))
    var intPref1 by d(m_2.x("", ""), 12)
    var booleanPref2 by a(m_2.x("", ""))
    var booleanPref3 by a(m_2.x("", ""))
    var intPref2 by d(m_2.x("", ""), 12)
    var booleanPref4 by a(m_2.x("", ""))
    var booleanPref5 by a(m_2.x("", ""))
    var longPref1 by e(0L, m_2.x("", ""))
    var booleanPref6 by a(m_2.x("", ""))
    var booleanPref7 by a(m_2.x("", ""))
    var booleanPref8 by a(m_2.x("", ""))
    var longPref2 by e(0L, m_2.x("", ""))
    var longPref3 by e(5 * 60 * 1000L, m_2.x("", ""))
    var longPref4 by e(0L, m_2.x("", ""))

    var longPref5 by e(0L, m_2.x("", ""))
    var booleanPref9 by a(m_2.x("", ""))
    var booleanPref10 by a(m_2.x("", ""))
    var intPref3 by d(m_2.x("", ""), 12)
    var longPref6 by e(0L, m_2.x("", ""))
    var longPref7 by e(0L, m_2.x("", ""))
    var stringPref6 by f(m_2.x("", ""), m_2.x("", ""))

    var intPref4 by d(m_2.x("", ""), 4)
}

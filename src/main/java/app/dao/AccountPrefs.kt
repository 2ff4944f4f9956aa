package app.dao

import androidx.activity.m_2
import androidx.datastore.kotpref.p

object AccountPrefs: p() {
    override fun b(): String {
        return m_2.x("", "")
    }

    var stringPref1 by f("", m_2.x("", ""))
}

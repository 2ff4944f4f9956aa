package app.dao

import androidx.activity.m_2
import prefs.PreferenceStore

object LocatorConfig: PreferenceStore() {
    override fun fileName(): String {
        return m_2.x("", "")
    }

    var configStore by stringPref(m_2.x("", ""), "")
}

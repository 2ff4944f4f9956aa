package permissionguide

import androidx.activity.m_2
import androidx.datastore.kotpref.p

object GuidePrefs : p() {
    override fun b(): String = m_2.x("", "")
    var autoStartAllowed: Boolean by a(name = m_2.x("", ""))
    var protectAppAllowed: Boolean by a(name = m_2.x("", ""))
    var guideShown: Boolean by a(name = m_2.x("", ""))
    var exerciseChecked: Boolean by a(name = m_2.x("", ""))
}

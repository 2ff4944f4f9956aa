/*
 * Kotpref-backed store of the guide's Boolean flags. Each flag is persisted under its own key in a
 * named preferences file and reads false until it is set.
 */
package permissionguide

import androidx.activity.m_2
import com.chibatching.kotpref.KotprefModel

object GuidePrefs : KotprefModel() {
    override val kotprefName: String = m_2.x("", "")
    var autoStartAllowed: Boolean by booleanPref(key = m_2.x("", ""))
    var protectAppAllowed: Boolean by booleanPref(key = m_2.x("", ""))
    var guideShown: Boolean by booleanPref(key = m_2.x("", ""))
    var exerciseChecked: Boolean by booleanPref(key = m_2.x("", ""))
}

/*
 * Kotpref-backed preferences: one boolean and three string entries, plus pendingInviteCode, which
 * reads and writes inviteCode. The JvmName setters stop the explicit setSecondFlag and
 * setStringPrefB functions from clashing with generated setters.
 */
package app.dao

import com.chibatching.kotpref.KotprefModel

object AppPreferences2 : KotprefModel() {
    @JvmField val instance = this

    @set:JvmName("secondFlagSet") var secondFlag by booleanPref(false, "secondFlag")
    fun setSecondFlag(v: Boolean) { secondFlag = v }
    @set:JvmName("stringPrefBSet") var stringPrefB by stringPref("", "stringPrefB")
    fun setStringPrefB(v: String) { stringPrefB = v }
    var stringPrefC by stringPref("", "stringPrefC")
    var inviteCode by stringPref("", "inviteCode")
    var pendingInviteCode get() = inviteCode; set(v) { inviteCode = v }
}

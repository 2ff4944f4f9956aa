/*
 * A second Kotpref singleton holding one string, empty while unset.
 */
package prefs

import com.chibatching.kotpref.KotprefModel

object LegacyPrefsStore : KotprefModel() {
    var fetchEntry by stringPref("", "fetchEntry")
}

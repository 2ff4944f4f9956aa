/*
 * Holds a single Kotpref string preference stored under the key accountEntry.
 */
package core

import com.chibatching.kotpref.KotprefModel

object LegacyAccountPrefs : KotprefModel() {
    var accountEntry by stringPref("", "accountEntry")
}

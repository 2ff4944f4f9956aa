/*
 * One Kotpref-stored string, fetchEntry, empty by default.
 */
package app.location

import com.chibatching.kotpref.KotprefModel

object PrefsStore : KotprefModel() {
    var fetchEntry by stringPref("", "fetchEntry")
}

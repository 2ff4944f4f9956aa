/*
 * Kotpref-stored history JSON, default "[]", and a counter starting at 0.
 */
package app.location

import com.chibatching.kotpref.KotprefModel

object FilterPrefs : KotprefModel() {
    var historyJson by stringPref("[]", "historyJson")
    var jumpCounter by intPref(0, "jumpCounter")
}

/*
 * One Kotpref-stored latLong string, empty until set.
 */
package app.location

import com.chibatching.kotpref.KotprefModel

object LocationCache : KotprefModel() {
    var latLong by stringPref("", "latLong")
}

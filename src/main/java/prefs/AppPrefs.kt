/*
 * Holds app-wide settings as properties of one Kotpref singleton, each read from and written to
 * its own key, named like the property. A property that has never been set returns its declared
 * default: an empty string, false, 0 or 0L. Kotpref must be initialised with a context before any
 * property is used.
 */
package prefs

import com.chibatching.kotpref.KotprefModel

object AppPrefs : KotprefModel() {
    var debugState by stringPref("", "debugState")
    var protocolName by stringPref("", "protocolName")
    var apiUrl by stringPref("", "apiUrl")
    var tokenState by booleanPref(false, "tokenState")
    var pluginState by stringPref("", "pluginState")
    var configHost by stringPref("", "configHost")
    var vmId by booleanPref(false, "vmId")
    var sessionToken by stringPref("", "sessionToken")
    var clientId by stringPref("", "clientId")
    var deviceState by booleanPref(false, "deviceState")
    var sessionResumed by stringPref("", "sessionResumed")
    /**
     * A 0L default reads the same as a saved 0, so a caller can't tell an unset value from zero;
     * the same holds for the empty strings and the Int zeros.
     */
    var lastActiveTime by longPref(0L, "lastActiveTime")
    var runtimeName by longPref(0L, "runtimeName")
    var sessionState by booleanPref(false, "sessionState")
    var frameSynced by stringPref("", "frameSynced")
    var tickName by longPref(0L, "tickName")
    var jobId by stringPref("", "jobId")
    var flushInterval by intPref(0, "flushInterval")
    var executorState by booleanPref(false, "executorState")
    var mainIsolateState by longPref(0L, "mainIsolateState")
    var syncState by booleanPref(false, "syncState")
    var pushState by booleanPref(false, "pushState")
    var retryLimit by intPref(0, "retryLimit")
    var syncTime by longPref(0L, "syncTime")
    var checkTime by longPref(0L, "checkTime")
    var regionName by stringPref("", "regionName")
    var appVersion by intPref(0, "appVersion")
}

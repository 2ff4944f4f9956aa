/*
 * Keeps the app's settings in a Kotpref model, each stored property under its own key. Many
 * properties are aliases that read and write another property's key, such as userId over nameKey
 * or avatar over portKey. Writing either name changes both. The explicit get and set functions,
 * with the JvmName annotations that move the generated accessors aside, give Java callers plain
 * method names next to the Kotlin properties.
 */
package app.dao

import com.chibatching.kotpref.KotprefModel

object AppPreferences : KotprefModel() {
    @JvmField val instance = this

    // own account: user id, user name, invite code, avatar, push token
    @get:JvmName("nameKeyGet") var nameKey by stringPref("", "nameKey")
    fun getNameKey() = nameKey
    /**
     * Has no key of its own: reading gives nameKey and writing replaces it.
     */
    var userId get() = nameKey; set(v) { nameKey = v }
    @set:JvmName("hostKeySet") var hostKey by stringPref("", "hostKey")
    fun setHostKey(v: String) { hostKey = v }
    /**
     * userName and nick_name both alias hostKey; setting nick_name to a name makes userName read
     * that same name.
     */
    var userName get() = hostKey; set(v) { hostKey = v }
    var nick_name get() = hostKey; set(v) { hostKey = v }
    @get:JvmName("userKeyGet") var userKey by stringPref("", "userKey")
    fun getUserKey() = userKey
    var inviteCode get() = userKey; set(v) { userKey = v }
    var portKey by stringPref("", "portKey")
    var avatar get() = portKey; set(v) { portKey = v }
    /**
     * fcmToken and pathKey both alias tokenKey, so writing either one overwrites the other.
     */
    var tokenKey by stringPref("", "tokenKey")
    var fcmToken get() = tokenKey; set(v) { tokenKey = v }
    var pathKey get() = tokenKey; set(v) { tokenKey = v }
    var errorReport by stringPref("", "errorReport")
    fun errorReport() = errorReport

    // being located by someone
    @set:JvmName("enabledSet") var isEnabled by booleanPref(false, "enabled")
    fun setEnabled(v: Boolean) { isEnabled = v }
    @get:JvmName("autoLoginGet") val isAutoLogin get() = isEnabled
    fun isAutoLogin() = isEnabled
    var installTime by longPref(0L, "installTime")
    var rowCount by intPref(0, "rowCount")
    var hasTrackLink by booleanPref(false, "hasTrackLink")

    // guide
    @get:JvmName("retryCountGet") @set:JvmName("retryCountSet") var retryCount by intPref(0, "retryCount")
    fun getRetryCount() = retryCount
    fun setRetryCount(v: Int) { retryCount = v }
    @get:JvmName("firstRunGet") var isFirstRun by booleanPref(false, "isFirstRun")
    fun isFirstRun() = isFirstRun
    /**
     * Another name for isFirstRun; both read and write the isFirstRun key.
     */
    var firstRunFlag get() = isFirstRun; set(v) { isFirstRun = v }
    var languageIndex by intPref(0, "languageIndex")

    // debug switches and intervals
    var isNotifyEnabled by booleanPref(false, "isNotifyEnabled")
    /**
     * Another name for isNotifyEnabled, sharing its key.
     */
    var notifyFlag get() = isNotifyEnabled; set(v) { isNotifyEnabled = v }
    var ownerKey by booleanPref(false, "ownerKey")
    var emailKey by booleanPref(false, "emailKey")
    var splashIntervalKey by longPref(0L, "splashIntervalKey")
    @set:JvmName("lastSyncTimeSet") var lastSyncTime by longPref(0L, "lastSyncTime")
    fun setLastSyncTime(v: Long) { lastSyncTime = v }
    var refreshMillis by longPref(0L, "refreshMillis")

    // counters and times
    var updateTime by longPref(0L, "updateTime")
    var backoffMillis by longPref(0L, "backoffMillis")
    var queueSize by intPref(0, "queueSize")
    var levelCount by intPref(0, "levelCount")

    // location permission requests
    var maxItems by intPref(0, "maxItems")
    var verboseFlag by booleanPref(false, "verboseFlag")
    var syncFlag by booleanPref(false, "syncFlag")
    var themeKey by booleanPref(false, "themeKey")
    var localeKey by booleanPref(false, "localeKey")
    var secureFlag by booleanPref(false, "secureFlag")

    // copied once from prefs.AppPrefs by MyApp; nativeState marks the copy done
    var nativeState by booleanPref(false, "nativeState")
    var kernelEnv by stringPref("", "kernelEnv")
    var fieldHost by stringPref("", "fieldHost")
    var fieldName by stringPref("", "fieldName")
    var authState by booleanPref(false, "authState")
    var pluginName by stringPref("", "pluginName")
    var fieldPort by stringPref("", "fieldPort")
    var writerState by booleanPref(false, "writerState")
    var sessionId by stringPref("", "sessionId")
    var statePath by stringPref("", "statePath")
    var permState by booleanPref(false, "permState")
    var bridgeName by stringPref("", "bridgeName")
    var sessionStart by longPref(0L, "sessionStart")
    var updatedAt by longPref(0L, "updatedAt")
    var connEnabled by booleanPref(false, "connEnabled")
    var heartbeatName by stringPref("", "heartbeatName")
    var sessionTimeout by longPref(0L, "sessionTimeout")
    var debugPrefix by stringPref("", "debugPrefix")
    var logLevel by intPref(0, "logLevel")
    var socketEnabled by booleanPref(false, "socketEnabled")
    var mainIsolateTime by longPref(0L, "mainIsolateTime")
    var syncEnabled by booleanPref(false, "syncEnabled")
    var pushEnabled by booleanPref(false, "pushEnabled")
    var lastCheckTime by longPref(0L, "lastCheckTime")
    var regionCode by stringPref("", "regionCode")
    var versionCode by intPref(0, "versionCode")
}

package app.location

import com.chibatching.kotpref.KotprefModel

object PrefsStore2 : KotprefModel() {
    @JvmField val instance = this

    // rate dialog: open count (100 = never ask again), first launch and last request times
    var retryCount by intPref(0, "retryCount")
    var firstLaunchTimePref by longPref(0L, "firstLaunchTime")
    var lastRequestTime by longPref(0L, "lastRequestTime")
    var lastRequestTimePref get() = lastRequestTime; set(v) { lastRequestTime = v }
    var lastTimeline by longPref(0L, "lastTimeline")
}

package com.google.gson.internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.View

/** The app's helpers: network state, and clicks that ignore repeats. */
object h_2 {
    private const val CLICK_INTERVAL = 500L

    /** Whether the device has a network with internet access. */
    @JvmStatic
    fun l(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Runs [action] on a click, ignoring clicks that come within [CLICK_INTERVAL] ms of the last one taken. */
    @JvmStatic
    fun <T : View> g(view: T, action: (T) -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= CLICK_INTERVAL) {
                last = now
                action(view)
            }
        }
    }

    /** Runs [action] on every click. */
    @JvmStatic
    fun <T : View> f(view: T, action: (T) -> Unit) {
        view.setOnClickListener { action(view) }
    }
}

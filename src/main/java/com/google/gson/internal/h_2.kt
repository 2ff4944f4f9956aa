package com.google.gson.internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object h_2 {
    /** Whether the device has a network with internet access. */
    @JvmStatic
    fun l(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

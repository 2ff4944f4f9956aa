package com.google.android.gms.common.api

/** Whether a coach mark is on screen. */
object g_2 {
    @JvmField
    var b = false
}

var isGuideVisible: Boolean
    get() = g_2.b
    set(value) {
        g_2.b = value
    }

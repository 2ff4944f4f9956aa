/*
 * Sealed set of preference entries built on ViewModelDelegates; objects name a setting, and data
 * classes carry its value.
 */
package app.model

import base.ViewModelDelegates

sealed class Preference : ViewModelDelegates() {

    object Theme : Preference()

    object Language : Preference()

    object Notifications : Preference()

    /**
     * Visible and Active default to true, so Visible() equals Visible(true).
     */
    data class Visible(val visible: Boolean = true) : Preference()

    data class Active(val active: Boolean = true) : Preference()

    object Reset : Preference()

    data class Interval(val millis: Long) : Preference()

    object Sync : Preference()

    object Vibrate : Preference()

    object Sound : Preference()

    /**
     * Both fields default to null, so Location() and Location2() need no arguments.
     */
    data class Location(val key: String? = null, val value: String? = null) : Preference()

    data class Location2(val name: String? = null, val imagePath: String? = null) : Preference()
}

package app.location

import android.os.Build

/** The device description sent on registration. */
class DeviceInfo {
    fun deviceName(): String = Build.MANUFACTURER + " " + Build.MODEL
}

package app.location

import android.os.Build

/** The device facts the guide and registration read. */
object DeviceInfo {
    /** The guide keeps fixed text sizes on known devices; no list of them came with the source, so none is known. */
    val isKnownDevice: Boolean get() = false

    /** The device name: the hint of the name screen and the device sent on registration. */
    @JvmStatic
    fun getDeviceName(): String = Build.MODEL

    fun deviceName(): String = getDeviceName()
}

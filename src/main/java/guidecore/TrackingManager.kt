package guidecore

import app.tracking.NativeBridge

/** The permission guide's settings, looked up through NativeBridge's delegate. */
class TrackingManager {
    /** The guide server's address, cached after the first lookup. */
    @JvmField
    var permissionHost: String? = null

    /** 0 test server, 1 production. */
    @JvmField
    var environment: Int = 1

    /** The setting [key], or null while no delegate answers it. */
    fun getValue(key: String): String? = NativeBridge.delegate?.lookup(NativeBridge.application, key)

    companion object {
        private val instance = TrackingManager()

        @JvmStatic
        fun getInstance(): TrackingManager = instance
    }
}

package guidecore

import app.di.AppComponent
import app.tracking.NativeBridge
import dagger.hilt.internal.GeneratedComponentManager

/** The permission guide's settings, looked up through NativeBridge's delegate. */
class TrackingManager {
    /** The guide server's address, cached after the first lookup. */
    @JvmField
    var permissionHost: String? = null

    /** 0 test server, 1 production. */
    @JvmField
    var environment: Int = 1

    /**
     * The setting [key], or null while no delegate answers it; the guide server's address then is the app's
     * backend, where the replacement server answers the guide's config too.
     */
    fun getValue(key: String): String? = NativeBridge.delegate?.lookup(NativeBridge.application, key)
        ?: if (key == "permission_host") ((NativeBridge.application as? GeneratedComponentManager<*>)?.generatedComponent() as? AppComponent)?.baseUrl() else null

    companion object {
        private val instance = TrackingManager()

        @JvmStatic
        fun getInstance(): TrackingManager = instance
    }
}

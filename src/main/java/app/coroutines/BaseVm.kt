package app.coroutines

import androidx.activity.m_2
import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.api.FcmApiService
import app.location.LogUtils

/** Base class of the view models, holding the services they share. */
abstract class BaseVm : ViewModel() {

    /**
     * Assigned after construction; reading one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: ApiService
    lateinit var store: FcmApiService
    lateinit var logger: LogUtils

    open fun logError(prefix: String, t: Throwable) {
        // Fields are comma-separated after a fixed tag.
        logger.logToFile(m_2.x("F3AoRRpyC3JUdDRnPQ==", "u4bxL8R8") + "$prefix,${t.javaClass.simpleName},${t.message}")
    }
}

package app.coroutines

import androidx.activity.m_2
import app.api.ApiService
import app.dao.AppPreferences
import logging.DebugLog

// Request step of the error report flow, run with the API service as receiver
suspend fun ApiService.reportJ(flag: Boolean): Any? {
    // Logged before binding, so the step shows up even if binding throws.
    DebugLog.tag(m_2.x("K2U9b0t0MHJHbyhGFG93", "T06Lu0Ai")).log(m_2.x("JGUxbxp0IXIKbydGNW93", "gNhNVNpj"))
    return bind(AppPreferences.errorReport())
}

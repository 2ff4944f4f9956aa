package app.location

import androidx.activity.m_2
import app.dialog.Android12PermissionDialog

class PermissionCallback(private val owner: PermissionRequester, private val permissions: Array<String>) : Android12PermissionDialog.DialogCallback {
    // app.dialog.Android12PermissionDialog.DialogCallback
    override fun onResult() {
        val host = owner
        host.logger.logVerbose(m_2.x("", ""))
        if (AppLogger.enabled) host.logger.logVerbose(m_2.x("", ""))
        PermissionRequester.afterPermissionRequest(host, permissions)
    }
}

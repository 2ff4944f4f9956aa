package app.location

import androidx.activity.m_2
import app.dialog.Android12PermissionDialog

class PermissionCallback(private val owner: PermissionOwner, private val permissions: Array<String>) : Android12PermissionDialog.DialogCallback {
    // app.dialog.Android12PermissionDialog.DialogCallback
    override fun onConfirm() {
        val host = owner
        host.logger.logVerbose(m_2.x("", ""))
        if (AppLogger.enabled) host.logger.logVerbose(m_2.x("", ""))
        host.afterPermissionRequest(permissions)
    }
}

package app.location

import androidx.activity.m_2
import app.dialog.PermissionDialogA12

/** The background-location rationale's button: logs it and asks again or opens the app's settings. */
class BackgroundRationaleCallback(private val owner: PermissionRequester, private val permissions: Array<String>) : PermissionDialogA12.DismissCallback {
    override fun onAction() {
        owner.logger.logVerbose(m_2.x("", ""))
        if (AppLogger.enabled) owner.logger.logVerbose(m_2.x("", ""))
        PermissionRequester.afterPermissionRequest(owner, permissions)
    }
}

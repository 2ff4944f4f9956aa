package app.location

import androidx.activity.m_2
import app.dialog.PermissionDialogLt29

/** The below-Q rationale's button: logs it and asks again or opens the app's settings. */
class LogAndNotifyCallback(private val owner: PermissionRequester, private val permissions: Array<String>) : PermissionDialogLt29.DismissCallback {
    override fun onAction() {
        owner.logger.logVerbose(m_2.x("", ""))
        if (AppLogger.enabled) owner.logger.logVerbose(m_2.x("", ""))
        PermissionRequester.afterPermissionRequest(owner, permissions)
    }
}

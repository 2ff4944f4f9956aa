package app.dialog

import android.view.View

/** The permission and tip dialogs' button clicks, split out of the shared click dispatchers. */
class DialogClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                val d = target as PermissionDialogA12
                d.callback?.onAction()
                d.dialog.dismiss()
            }
            4 -> {
                val permissionDialog = target as Android12PermissionDialog
                permissionDialog.callback?.onResult()
                permissionDialog.dialog.dismiss()
            }
            else -> {
                val tipDialog = target as LocationNotUpdateTipDialog
                try {
                    tipDialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

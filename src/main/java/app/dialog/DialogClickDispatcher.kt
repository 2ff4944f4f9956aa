package app.dialog

import android.view.View

/** The permission dialogs' button clicks, split out of the shared click dispatchers. */
class DialogClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> {
                val d = target as PermissionDialogLt29
                d.callback?.onAction()
                d.dialog.dismiss()
            }
            3 -> {
                val d = target as MapPermissionDialog
                d.listener?.onConfirm()
                d.dialog.dismiss()
            }
        }
    }
}

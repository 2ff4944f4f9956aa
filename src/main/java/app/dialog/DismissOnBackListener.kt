package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.KeyEvent

class DismissOnBackListener(val target: PermissionDialogA12) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (target.context is Activity) {
                (target.context as Activity).finish()
            }
        }
        return false
    }
}

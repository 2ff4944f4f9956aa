package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(
    val target: Any,
    val type: Int
) : DialogInterface.OnKeyListener {

    override fun onKey(p0: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        when (type) {
            0 -> {
                val dialog = target as Android12PermissionDialog
                if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_UP) {
                    if (dialog.context is Activity) {
                        (dialog.context as Activity).finish()
                    }
                }
                return false
            }
            1 -> {
                val dialog = target as PermissionDialogLt29
                if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_UP) {
                    if (dialog.context is Activity) {
                        (dialog.context as Activity).finish()
                    }
                }
                return false
            }
            else -> {
                val dialog = target as MapPermissionDialog
                if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_UP) {
                    if (dialog.context is Activity) {
                        (dialog.context as Activity).finish()
                    }
                }
                return false
            }
        }
    }
}

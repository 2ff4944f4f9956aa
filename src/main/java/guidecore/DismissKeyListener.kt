package guidecore

import android.content.DialogInterface

/** Tells the row binder that the guide dialog closed. */
class DismissKeyListener(private val binder: PermissionRowBinder) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) = binder.onDismiss()
}

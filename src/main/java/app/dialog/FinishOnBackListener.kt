package app.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent

/** Back released on a permission dialog finishes its activity; split out of BackKeyListener. */
class FinishOnBackListener(val context: Context) : DialogInterface.OnKeyListener {
    override fun onKey(p0: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_UP) {
            if (context is Activity) {
                context.finish()
            }
        }
        return false
    }
}

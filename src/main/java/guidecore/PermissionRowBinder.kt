package guidecore

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TableRow
import app.tracking.NativeBridge
import com.google.pguide.bean.PermissionIntent
import dialogs.BaseDialog
import permissionguide2.PermissionGuideManager

/** Binds the guide dialog's rows to their screens and records which rows were tapped. */
class PermissionRowBinder(
    val context: Context,
    val dialog: BaseDialog,
    val autoStartIntent: PermissionIntent?,
    val protectIntent: PermissionIntent?,
) {
    /** Bit 1: the protect row was tapped; bit 2: the auto-start row. */
    var clicked = 0

    /** Hides the row when it has no screen; otherwise a tap marks it, logs [event] and opens the screen. */
    fun bindRow(
        context: Context, dialog: BaseDialog, row: TableRow, icon: ImageView, state: ImageView,
        iconRes: Int, intent: PermissionIntent?, event: String,
    ) {
        if (intent?.b == null) {
            row.visibility = View.GONE
            return
        }
        row.visibility = View.VISIBLE
        icon.setImageResource(iconRes)
        state.visibility = View.INVISIBLE
        row.setOnClickListener {
            clicked = clicked or (if (intent === protectIntent) 1 else 2)
            state.visibility = View.VISIBLE
            NativeBridge.eventLogger?.logEvent(event, true) {}
            PermissionGuideManager.getInstance().openGuide(context, intent)
        }
    }

    /** Posts the tapped rows to the manager's permission state. */
    fun onDismiss() {
        PermissionGuideManager.getInstance().permissionStateLiveData.postValue(clicked)
    }
}

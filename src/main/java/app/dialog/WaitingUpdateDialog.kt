/*
 * Wraps an AlertDialog built from a FragmentActivity, showing a waiting layout with an animation
 * view, an animated tip text and a close button. Init checks the ids, applies cancelable and
 * attaches a close action via h_2.g that dismisses the dialog and then runs onClose; showDialog
 * shows the dialog and resizes it.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.activity.m_2
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.avatar.setDialogWidth
import app.avatar.setTransparentBackground
import util.DisplayUtil
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.util.LatLngParser
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.internal.h_2
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.view.DotAnimatedTextView

class WaitingUpdateDialog(activity: FragmentActivity, cancelable: Boolean) {

    val context: Context = activity
    val dialog: AlertDialog

    /**
     * Optional; when left null, closing only dismisses the dialog.
     */
    var onClose: (() -> Unit)? = null

    /**
     * For example, a screen width of 1080 with dp_40 at 120 px sets 960; exceptions are printed,
     * not rethrown.
     */
    fun showDialog() {
        try {
            dialog.show()
            dialog.setDialogWidth(
                    (DisplayUtil.screenWidth(context) - context.resources.getDimension(R.dimen.dp_40)).toInt()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_waiting_update, null, false)
        // The exception message is m_2.x's output for this fixed pair plus the missing id's
        // resource name.
        fun missingView(id: Int) = NullPointerException(m_2.x("Amk3cyVuIyAgZSZ1WnJcZEp2AGUGIDBpBmhmSXA6IA==", "cYODLDqN") + view.resources.getResourceName(id))
        val closeButton: ImageView = m_2.z(view, R.id.btn_close) ?: throw missingView(R.id.btn_close)
        m_2.z<LottieAnimationView>(view, R.id.frame_layout) ?: throw missingView(R.id.frame_layout)
        m_2.z<DotAnimatedTextView>(view, R.id.tipTv) ?: throw missingView(R.id.tipTv)
        // The cast requires a ConstraintLayout root; any other root throws ClassCastException.
        val layout = view as ConstraintLayout
        DialogBuilder(context).let {
            it.setView(layout)
            it.setCancelable(cancelable)
            dialog = it.create()
            dialog.setTransparentBackground()
            h_2.g(closeButton) {
                dialog.dismiss()
                onClose?.invoke()
            }
        }
    }
}

/*
 * Builds a dialog from the code-has-connected layout but does not show it, so callers call
 * dialog.show themselves; the try-again text only dismisses it.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.m_2
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.avatar.setTransparentBackground
import fenrato.locationtracker.gpstracker.familylocator.R

class CodeConnectedDialog(activity: FragmentActivity) {

    val dialog: AlertDialog
    val context: Context

    init {
        context = activity
        val dialogView  = LayoutInflater.from(activity).inflate(R.layout.dialog_code_has_connected, null, false)
        // If tryAgainTv is missing, construction stops with a NullPointerException whose message
        // ends with that id's resource name.
        val tryAgain = m_2.z<TextView>(dialogView, R.id.tryAgainTv)
            ?: throw NullPointerException(
                m_2.x("G2kycwFuAyAKZSR1MHIoZG52DWUHIEFpDWh5SRE6IA==", "chymyYUo") +
                    dialogView.resources.getResourceName(R.id.tryAgainTv)
            )
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        val layout = dialogView as LinearLayout
        dialog = AlertDialogBuilder(activity).apply {
            setView(layout)
        }.create()
        tryAgain.setOnClickListener {
           dialog.dismiss()
        }
        dialog.setTransparentBackground()
    }

}

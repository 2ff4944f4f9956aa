/*
 * Presents a permission prompt from an inflated layout with confirm and cancel buttons, both
 * routed to onClick. onStart makes the window wrap its content on a R.color.no_color background,
 * and show then sets its width. Confirm uses confirmListener, or else confirmAction; cancel uses
 * cancelAction; both buttons dismiss the dialog.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.location.PermissionClickListener
import util.LatLngParser
import fenrato.locationtracker.gpstracker.familylocator.R

class DrivePermissionDialog(
    activity: Activity,
    val confirmListener: PermissionClickListener?,
) : AlertDialog(activity, 0), View.OnClickListener {

    /**
     * Initialisers run before init, which resets both actions to null, so they stay null until a
     * caller sets them; a null or empty action sends no Intent.
     */
    var confirmAction: String? = ""
    var cancelAction: String? = ""
    override fun onStart() {
        super.onStart()
        window?.run {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(
                e0.a_2.c_2.b(
                    context, R.color.no_color
                )
            )
        }
    }

    /**
     * super.show() runs onStart, so this width replaces the WRAP_CONTENT width set there; for
     * example, a screen width of 1080 with dp_40 at 120 px gives 960.
     */
    override fun show() {
        super.show()
        window?.run {
            val lp = attributes
            lp?.width =
                (LatLngParser.screenWidth(context) - context.resources.getDimension(R.dimen.dp_40)).toInt()
            attributes = lp
        }
    }

    init {
        val view: View = LayoutInflater.from(activity).inflate(R.layout.xshare_dialog_drive_permission, null)
        (view.findViewById<View?>(R.id.tv_confirm_button) as TextView).setOnClickListener(this)
        val mIvCancel = view.findViewById<View>(R.id.tv_cancel_button)
        mIvCancel?.setOnClickListener(this)
        val mTvContent = view.findViewById<TextView>(R.id.tv_prompt)
        this.setView(view)
        this.setCanceledOnTouchOutside(false)
        confirmAction = null
        cancelAction = null
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_confirm_button -> {
                // A non-null listener takes precedence, so confirmAction is ignored whenever a
                // listener was passed in.
                if (confirmListener != null) {
                    confirmListener.onClick(v)
                } else if (!TextUtils.isEmpty(confirmAction)) {
                    j1.a_2.a(v.context).b(Intent(confirmAction))
                }
                dismiss()
            }
            R.id.tv_cancel_button -> {
                if (!TextUtils.isEmpty(cancelAction)) {
                    j1.a_2.a(v.context).b(Intent(cancelAction))
                }
                dismiss()
            }
        }
    }
}

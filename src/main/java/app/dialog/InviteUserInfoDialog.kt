/*
 * Builds an invite dialog showing a user's name and device, with yes and no buttons that report
 * through onResult. The init block checks each required id, fills in the texts, styles the name
 * inside the prompt and creates the AlertDialog with a transparent background. Nothing here shows
 * or dismisses dialog, and neither button dismisses it.
 */
package app.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.m_2
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.avatar.setTransparentBackground
import app.location.TypefaceSpan2
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo

class InviteUserInfoDialog(activity: FragmentActivity, info: UserInfo) {
    val context: Context = activity
    val dialog: AlertDialog

    /**
     * true comes from the yes button and false from the no button; while this is null, clicks do
     * nothing.
     */
    var onResult: ((need: Boolean) -> Unit)? = null

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_invite_user_info, null, false)
        // Each failed check throws a NullPointerException whose message is m_2.x's result for the
        // fixed pair followed by the id's resource name.
        fun missingView(id: Int) = NullPointerException(m_2.x("FGk-c1BuEiBHZSt1EXJcZGJ2OmUkIBxpEGhySRw6IA==", "dRXSx8Rt") + view.resources.getResourceName(id))
        val deviceTv: TextView = m_2.z(view, R.id.deviceTv) ?: throw missingView(R.id.deviceTv)
        val nameTv: TextView = m_2.z(view, R.id.nameTv) ?: throw missingView(R.id.nameTv)
        val noTv: TextView = m_2.z(view, R.id.noTv) ?: throw missingView(R.id.noTv)
        // The two point views are only checked, not kept.
        m_2.z<View>(view, R.id.pointView1) ?: throw missingView(R.id.pointView1)
        m_2.z<View>(view, R.id.pointView2) ?: throw missingView(R.id.pointView2)
        val tipTv: TextView = m_2.z(view, R.id.tipTv) ?: throw missingView(R.id.tipTv)
        val yesTv: TextView = m_2.z(view, R.id.yesTv) ?: throw missingView(R.id.yesTv)
        val layout = view as LinearLayout
        DialogBuilder(context).let {
            it.setView(layout)
            nameTv.text = info.username
            deviceTv.text = info.device
            // Styling runs only if the font loads; otherwise tipTv keeps its layout text.
            fonts.FontUtils.loadFont(context, R.font.outfit_extrabold)?.let { typeface ->
                val name = info.username
                val tipText = context.getString(R.string.do_you_want_to_connect, name)
                // Only the first occurrence of the name is styled; for a prompt "Connect with
                // Ann?" and the name "Ann", nameIndex is 13 and the spans cover 13 to 16.
                val nameIndex = tipText.indexOf(name)
                val spannableString = SpannableStringBuilder(tipText)
                spannableString.setSpan(TypefaceSpan2(typeface), nameIndex, nameIndex + name.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.theme_color)), nameIndex, nameIndex + name.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                tipTv.text = spannableString
            }
            yesTv.setOnClickListener{
                onResult?.invoke(true)
            }
            noTv.setOnClickListener{
                onResult?.invoke(false)
            }
            dialog = it.create()
            dialog.setTransparentBackground()
        }
    }

}

package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.m_2
import androidx.appcompat.app.AlertDialog
import app.avatar.setDialogWidth
import app.avatar.setTransparentBackground
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import fenrato.locationtracker.gpstracker.familylocator.R
import util.dpToPx
import util.getScreenWidth

class LocationUpdateFailDialog(val context: Context) {

    var dismissCallback: (() -> Unit)? = null

    val dialog: AlertDialog?

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_location_update_fail, null, false)
        val gotItBtn = m_2.z(inflate, R.id.gotItBtn) as TextView?
            ?: throw NullPointerException(m_2.x("", "") + inflate.resources.getResourceName(
                R.id.gotItBtn))
        val tvFailedInfo = m_2.z(inflate, R.id.tvFailedInfo) as TextView?
            ?: throw NullPointerException(m_2.x("", "") + inflate.resources.getResourceName(
                R.id.tvFailedInfo))
        val root = inflate as LinearLayout

        val builder = DialogBuilder(context)
        builder.setView(root)

        val format = context.getString(2131886296)
        tvFailedInfo.text = String.format(format, context.getString(2131886686))

        com.google.gson.internal.h_2.g(gotItBtn) {
            dialog?.dismiss()
        }

        val created = builder.create()
        dialog = created

        created.setTransparentBackground()

        created.setCanceledOnTouchOutside(false)
    }

    companion object {
        @JvmStatic
        fun LocationUpdateFailDialog.showDialog() {
            val context = this.context
            this.dismissCallback = null
            val d = this.dialog

            try {
                d?.show()

                d.setDialogWidth(context.getScreenWidth() - context.dpToPx(40f))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

}

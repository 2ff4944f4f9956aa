/*
 * Builds a two-button dialog from plain strings, where an empty title or message is removed from
 * the layout and an empty button label hides that button but keeps its space. Button taps only
 * report to listener and never close the dialog themselves, so the listener must dismiss it.
 * Cancelling by back press or outside touch calls onCancel instead. showWithWidth shows the dialog
 * and sets its width to the screen width minus a margin.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.avatar.setTransparentBackground
import fenrato.locationtracker.gpstracker.familylocator.R
import app.util.LatLngParser

class MessageDialog(
    val context: Context,
    title: String,
    message: String,
    positive: String = context.getString(2131886697),
    negative: String = context.getString(2131886390),
    cancelable: Boolean = true,
    onCancel: (() -> Unit)? = null,
    val listener: Listener? = null
) {
    interface Listener {
        fun onConfirm()
        fun onCancel()
    }
    val dialog :AlertDialog

    init {
        val dialogView  = LayoutInflater.from(context).inflate(R.layout.dialog_round, null)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
        val tvInfo = dialogView.findViewById<TextView>(R.id.tv_info)
        val btnPos = dialogView.findViewById<TextView>(R.id.btn_pos)
        val btnNeg = dialogView.findViewById<TextView>(R.id.btn_neg)
        if(title.isEmpty()){
            tvTitle.visibility = View.GONE
        }else{
            tvTitle.text = title
        }
        if(message.isEmpty()){
            tvInfo.visibility = View.GONE
        }else{
            tvInfo.text = message
        }
        if(positive.isEmpty()){
            btnPos.visibility = View.INVISIBLE
        }else{
            btnPos.text = positive
            btnPos.setOnClickListener {
                listener?.onConfirm()
            }
        }
        if(negative.isEmpty()){
            btnNeg.visibility = View.INVISIBLE
        }else{
            btnNeg.text = negative
            btnNeg.setOnClickListener {
                listener?.onCancel()
            }
        }
        dialog = AlertDialogBuilder(context).apply {
            setView(dialogView)
        }.create()
        dialog.setTransparentBackground()
        // cancelable only controls cancelling by an outside touch, and back press still cancels.
        // Either way the cancel listener runs the onCancel lambda, not listener.onCancel.
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.setOnCancelListener {
            onCancel?.invoke()
        }
    }

    fun showWithWidth() {
        val con = context
        try {
            dialog.show()
            // The width is set after show. Example: with a 1080 px screen and dp_40 resolving to
            // 120 px, the window is 960 px wide.
            dialog.window?.apply {
                attributes = attributes?.apply {
                    width = (LatLngParser.screenWidth(con) - con.resources.getDimension(R.dimen.dp_40)).toInt()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

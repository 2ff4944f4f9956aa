package app.dialog

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.m_2
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.f_2
import app.avatar.setTransparentBackground
import app.location.CachedImageSpan
import android.text.style.TypefaceSpan as TypefaceSpan2
import androidx.core.content.ContextCompat
import dialog.ClickDispatcher
import androidx.core.content.res.ResourcesCompat
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import fenrato.locationtracker.gpstracker.familylocator.R
import util.DisplayUtil

class Android12PermissionDialog(
    activity: Activity,
    showWarnInfo: Boolean,
    cancelable: Boolean
) {
    val dialog: AlertDialog
    var callback: DialogCallback? = null
    val context: Context

    fun show(callback: DialogCallback) {
        val mContext = context
        m_2.x("", "")
        this.callback = callback
        try {
            dialog.show()
            val window = dialog.window
            if (window != null) {
                val lp = dialog.window?.attributes
                lp?.width = (DisplayUtil.screenWidth(mContext).toFloat()
                        - mContext.resources.getDimension(R.dimen.dp_40)).toInt()
                window.attributes = lp
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    init {
        context = activity
        val dialogView = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_android12_permission, null)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
        val tvInfo = dialogView.findViewById<TextView>(R.id.tv_info)
        val tvDetail0 = dialogView.findViewById<TextView>(R.id.tv_detail0)
        val tvDetail1 = dialogView.findViewById<TextView>(R.id.tv_detail1)
        val tvDetail2 = dialogView.findViewById<TextView>(R.id.tv_detail2)
        val tvDetail3 = dialogView.findViewById<TextView>(R.id.tv_detail3)
        val btnSetting = dialogView.findViewById<TextView>(R.id.btn_setting)
        tvTitle.text = activity.getString(
            2131886459,
            activity.getString(R.string.app_name)
        )

        val semiTypeface = ResourcesCompat.getFont(activity, R.font.outfit_bold)
        if (semiTypeface != null) {
            val strRecommend = activity.getString(2131886122)
            val strDialogInfo2 =
                activity.getString(2131886465, strRecommend, activity.getString(R.string.app_name))
            val centerStartIndex = strDialogInfo2.indexOf(strRecommend)
            val centerEndIndex = centerStartIndex + strRecommend.length
            val builder = SpannableStringBuilder(strDialogInfo2)
            val fontSpan = TypefaceSpan2(semiTypeface)
            val colorSpan = ForegroundColorSpan(activity.resources.getColor(R.color.theme_color))
            builder.setSpan(
                fontSpan, centerStartIndex, centerEndIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            builder.setSpan(
                colorSpan, centerStartIndex, centerEndIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            tvInfo.text = builder
        }
        btnSetting?.text =
            if (showWarnInfo) activity.getString(2131886414) else activity.getString(2131886246)

        if (!showWarnInfo) {
            tvDetail0.visibility = View.VISIBLE
            btnSetting?.text = activity.getString(2131886246)
            val strParagraph = activity.resources.getDimension(R.dimen.dp_6).toInt()
            val semiTypeface = ResourcesCompat.getFont(activity, R.font.outfit_bold)
            if (semiTypeface != null) {
                val strRecommend = activity.getString(2131886122)
                val strDialogInfo2 = m_2.x("", "") + activity.getString(2131886428, strRecommend)
                val centerStartIndex = strDialogInfo2.indexOf(strRecommend)
                val centerEndIndex = centerStartIndex + strRecommend.length
                val builder = SpannableStringBuilder(strDialogInfo2)
                val fontSpan = TypefaceSpan2(semiTypeface)
                val colorSpan = ForegroundColorSpan(activity.resources.getColor(R.color.theme_color))
                builder.setSpan(
                    fontSpan, centerStartIndex, centerEndIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                builder.setSpan(
                    colorSpan, centerStartIndex, centerEndIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                ContextCompat.getDrawable(activity, R.drawable.bg_round_oval_theme)?.let {
                    it.setBounds(0, 0, strParagraph, strParagraph)
                    val vImageSpan = CachedImageSpan(it)
                    builder.setSpan(
                        vImageSpan,
                        strDialogInfo2.indexOf(m_2.x("", "")),
                        strDialogInfo2.indexOf(m_2.x("", "")) + 2,
                        1
                    )
                }

                tvDetail0.text = builder
            }
        }

        val strParagraph = activity.resources.getDimension(R.dimen.dp_6).toInt()

        f_2.C(
            activity, tvDetail1, m_2.x("", "") + activity.getString(2131886461),
            (R.drawable.bg_round_oval_theme), strParagraph
        )
        f_2.C(
            activity, tvDetail2, m_2.x("", "") + activity.getString(2131886486),
            (R.drawable.bg_round_oval_theme), strParagraph
        )
        f_2.C(
            activity, tvDetail3, m_2.x("", "") + activity.getString(2131886232),
            (R.drawable.bg_round_oval_theme), strParagraph
        )

        btnSetting?.setOnClickListener(ClickDispatcher(this, 4))

        dialog = DialogBuilder(activity)
            .setView(dialogView)
            .create()

        dialog.setTransparentBackground()
        dialog.setOnDismissListener(DismissCallback(EmptyLambda, 0))
        if (!cancelable) {
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.setOnKeyListener(FinishOnBackListener(context))
        }
    }

    interface DialogCallback {
        fun onResult()
    }
}

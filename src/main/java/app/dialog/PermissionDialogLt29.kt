package app.dialog

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import androidx.activity.m_2
import androidx.appcompat.app.AlertDialog as d_2
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import androidx.constraintlayout.widget.ConstraintLayout
import app.avatar.TextStyler
import app.avatar.setTransparentBackground
import androidx.core.content.ContextCompat
import util.DisplayUtil
import app.location.CachedImageSpan
import app.util.ViewUtils
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.ViewClickDispatcher

class PermissionDialogLt29(
    activity: Activity,
    public: Boolean,
    startFlag: Boolean
) {
    @JvmField
    val dialog: d_2

    @JvmField
    val context: Context = activity

    init {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_android_lt29_permission, null, false)
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.iconIv
        dialog = run {
            val iconIv = m_2.z<ImageView>(dialogView, R.id.iconIv)
            if (iconIv != null) {
                missingId = R.id.scrollView
                val scrollView = m_2.z<ScrollView>(dialogView, R.id.scrollView)
                if (scrollView != null) {
                    missingId = R.id.settingBtn
                    val settingBtn = m_2.z<TextView>(dialogView, R.id.settingBtn)
                    if (settingBtn != null) {
                        missingId = R.id.space
                        val space = m_2.z<Space>(dialogView, R.id.space)
                        if (space != null) {
                            missingId = R.id.titleTv
                            val titleTv = m_2.z<TextView>(dialogView, R.id.titleTv)
                            if (titleTv != null) {
                                missingId = R.id.tv_detail0
                                val tvDetail0 = m_2.z<TextView>(dialogView, R.id.tv_detail0)
                                if (tvDetail0 != null) {
                                    missingId = R.id.tv_detail1
                                    val tvDetail1 = m_2.z<TextView>(dialogView, R.id.tv_detail1)
                                    if (tvDetail1 != null) {
                                        missingId = R.id.tv_detail2
                                        val tvDetail2 = m_2.z<TextView>(dialogView, R.id.tv_detail2)
                                        if (tvDetail2 != null) {
                                            missingId = R.id.tv_detail3
                                            val tvDetail3 = m_2.z<TextView>(dialogView, R.id.tv_detail3)
                                            if (tvDetail3 != null) {
                                                missingId = R.id.tv_detail4
                                                val tvDetail4 = m_2.z<TextView>(dialogView, R.id.tv_detail4)
                                                if (tvDetail4 != null) {
                                                    val constraintLayout = dialogView as ConstraintLayout

                                                    TextStyler.setStyledText(
                                                        titleTv,
                                                        2131886426, ViewUtils.idsOf(2131886295, R.string.app_name), ViewUtils.idOf(
                                                            2131886295),
                                                        R.font.outfit_bold)

                                                    val dp6 = context.resources.getDimension(R.dimen.dp_6).toInt()
                                                    TextStyler.setTextWithIcon(tvDetail1, 2131886295, dp6)

                                                    val helpString = context.getString(2131886463)
                                                    val fixString = context.getString(2131886464)
                                                    val useString = context.getString(2131886232)

                                                    androidx.navigation.fragment.f_2.C(
                                                        context, tvDetail2, m_2.x("", "") + helpString,
                                                        R.drawable.bg_round_oval_theme, dp6
                                                    )
                                                    androidx.navigation.fragment.f_2.C(
                                                        context, tvDetail3, m_2.x("", "") + fixString,
                                                        R.drawable.bg_round_oval_theme, dp6
                                                    )
                                                    androidx.navigation.fragment.f_2.C(
                                                        context, tvDetail4, m_2.x("", "") + useString,
                                                        R.drawable.bg_round_oval_theme, dp6
                                                    )

                                                    val settingBtnString = if (public) {
                                                        context.getString(2131886414)
                                                    } else {
                                                        context.getString(2131886246)

                                                    }
                                                    settingBtn.text = settingBtnString


                                                    if (!public) {
                                                        tvDetail0.visibility = View.VISIBLE
                                                        val iconSize = context.resources.getDimension(R.dimen.dp_6).toInt()
                                                        val string = m_2.x("", "") + context.getString(2131886427)

                                                        val builder = SpannableStringBuilder(string)
                                                        val drawable = ContextCompat.getDrawable(context, R.drawable.bg_round_oval_theme)

                                                        if (drawable != null) {
                                                            drawable.setBounds(0, 0, iconSize, iconSize)
                                                            val imageSpan = CachedImageSpan(drawable)

                                                            val iconStart = string.indexOf(m_2.x("", ""))
                                                            val specialIconLength = 2
                                                            builder.setSpan(
                                                                imageSpan,
                                                                iconStart,
                                                                string.indexOf(m_2.x("", "")) + specialIconLength,
                                                                1
                                                            )
                                                        }

                                                        tvDetail0.text = builder

                                                    }

                                                    settingBtn.setOnClickListener(ViewClickDispatcher(this, 1))
                                                    val builder = DialogBuilder(context).apply {
                                                        setView(constraintLayout)
                                                    }
                                                    val dialog = builder.create()
                                                    dialog.setTransparentBackground()
                                                    if (!startFlag) {
                                                        dialog.setCanceledOnTouchOutside(false)
                                                        dialog.setCancelable(false)
                                                        dialog.setOnKeyListener(FinishOnBackListener(context))
                                                    }



                                                    return@run dialog
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val str = m_2.x("", "")
            throw NullPointerException(str + dialogView.getResources().getResourceName(missingId))
        }
    }

    @JvmField
    var callback: DismissCallback? = null

    fun show(dismissCallback: DismissCallback) {
        val context = this.context
        this.callback = dismissCallback
        try {
            dialog.show()
            dialog.window?.setAttributes(dialog.window?.attributes?.apply {
                width = (DisplayUtil.screenWidth(context) - context.resources.getDimension(R.dimen.dp_40)).toInt()
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface DismissCallback{
        fun onAction()
    }
}

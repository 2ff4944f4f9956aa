package app.dialog

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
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
import android.text.style.TypefaceSpan as TypefaceSpan2
import app.ui.listeners.ClickDispatcher
import androidx.core.content.res.ResourcesCompat
import app.util.ViewUtils
import fenrato.locationtracker.gpstracker.familylocator.R

class PermissionDialogA12(
    activity: Activity,
    public: Boolean,
    startFlag: Boolean,
) {
    @JvmField
    val dialog: d_2
    @JvmField
    val context: Context = activity

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_android12_permission2, null, false)
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.iconIv
        dialog = run {
            val iconIv = m_2.z<ImageView>(view, R.id.iconIv)
            if (iconIv != null) {
                missingId = R.id.scrollview
                val scrollview = m_2.z<ScrollView>(view, R.id.scrollview)
                if (scrollview != null) {
                    missingId = R.id.settingBtn
                    val settingBtn = m_2.z<TextView>(view, R.id.settingBtn)
                    if (settingBtn != null) {
                        missingId = R.id.space
                        val space = m_2.z<Space>(view, R.id.space)
                        if (space != null) {
                            missingId = R.id.titleTv
                            val titleTv = m_2.z<TextView>(view, R.id.titleTv)
                            if (titleTv != null) {
                                missingId = R.id.tv_detail0
                                val tvDetail0 = m_2.z<TextView>(view, R.id.tv_detail0)
                                if (tvDetail0 != null) {
                                    missingId = R.id.tv_detail1
                                    val tvDetail1 = m_2.z<TextView>(view, R.id.tv_detail1)
                                    if (tvDetail1 != null) {
                                        missingId = R.id.tv_detail2
                                        val tvDetail2 = m_2.z<TextView>(view, R.id.tv_detail2)
                                        if (tvDetail2 != null) {
                                            missingId = R.id.tv_detail3
                                            val tvDetail3 = m_2.z<TextView>(view, R.id.tv_detail3)
                                            if (tvDetail3 != null) {
                                                missingId = R.id.tv_detail4
                                                val tvDetail4 = m_2.z<TextView>(view, R.id.tv_detail4)
                                                if (tvDetail4 != null) {
                                                    val constraintLayout = view as ConstraintLayout

                                                    TextStyler.setStyledText(
                                                        titleTv,
                                                        2131886460,
                                                        ViewUtils.idsOf(R.string.app_name, 2131886122),
                                                        ViewUtils.idOf(2131886122),
                                                        R.font.outfit_bold
                                                    )

                                                    val setting = if (public) {
                                                        context.getString(2131886414)
                                                    } else {
                                                        context.getString(2131886246)
                                                    }

                                                    settingBtn.text = setting

                                                    if (!public) {
                                                        tvDetail0.visibility = View.VISIBLE
                                                        val spanSize = context.resources.getDimension(R.dimen.dp_6).toInt()
                                                        val typeface = ResourcesCompat.getFont(context, R.font.outfit_bold)
                                                        typeface?.let {
                                                            val fastGPS = context.getString(2131886122)
                                                            val fgstring = m_2.x("", "") +
                                                                context.getString(2131886428, fastGPS)
                                                            val startPos = fgstring.indexOf(fastGPS)
                                                            val endPos = startPos + fastGPS.length


                                                            val builder = SpannableStringBuilder(fgstring)
                                                            val typefaceSpan = TypefaceSpan2(it)
                                                            val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.theme_color))
                                                            builder.setSpan(typefaceSpan, startPos, endPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                                            builder.setSpan(colorSpan, startPos, endPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                                                            val drawable = ContextCompat.getDrawable(context, R.drawable.bg_round_oval_theme)

                                                            if (drawable != null) {
                                                                drawable.setBounds(0, 0, spanSize, spanSize)
                                                                val imageSpan = CachedImageSpan(drawable)

                                                                val imageStartPos = fgstring.indexOf(m_2.x("", ""))
                                                                val imageSize = 2
                                                                builder.setSpan(
                                                                    imageSpan,
                                                                    imageStartPos,
                                                                    fgstring.indexOf(m_2.x("", "")) + imageSize,
                                                                    1
                                                                )
                                                            }

                                                            tvDetail0.text = builder

                                                        }
                                                    }

                                                    val iconSize = context.resources.getDimension(R.dimen.dp_6).toInt()
                                                    TextStyler.setTextWithIcon(tvDetail1, 2131886122, iconSize)

                                                    val tips2 = context.getString(2131886463)
                                                    val impact = context.getString(2131886464)
                                                    val ability = context.getString(2131886232)

                                                    androidx.navigation.fragment.f_2.C(
                                                        context, tvDetail2, m_2.x("", "") + tips2,
                                                        R.drawable.bg_round_oval_theme, iconSize
                                                    )
                                                    androidx.navigation.fragment.f_2.C(
                                                        context, tvDetail3, m_2.x("", "") + impact,
                                                        R.drawable.bg_round_oval_theme, iconSize
                                                    )
                                                    androidx.navigation.fragment.f_2.C(
                                                        context, tvDetail4, m_2.x("", "") + ability,
                                                        R.drawable.bg_round_oval_theme, iconSize
                                                    )

                                                    settingBtn.setOnClickListener(ClickDispatcher(this, 1))

                                                    val builder = DialogBuilder(context).apply {
                                                        setView(constraintLayout)
                                                    }
                                                    val dialog = builder.create()
                                                    dialog.setTransparentBackground()
                                                    dialog.setOnDismissListener(app.dialog.DismissCallback(EmptyLambda, 0))

                                                    if (!startFlag) {
                                                        dialog.setCanceledOnTouchOutside(false)
                                                        dialog.setCancelable(false)
                                                        dialog.setOnKeyListener(DismissOnBackListener(this))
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
            throw NullPointerException(str + view.getResources().getResourceName(missingId))
        }
    }

    @JvmField
    var callback: DismissCallback? = null


    fun show(callback: DismissCallback) {
        val context = this.context
        this.callback = callback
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

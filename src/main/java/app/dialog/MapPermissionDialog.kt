package app.dialog

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import androidx.activity.m_2
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.f_2
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.avatar.TextStyler
import app.avatar.setTransparentBackground
import app.location.CachedImageSpan
import app.location.TypefaceSpan2
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.ViewClickDispatcher

class MapPermissionDialog(activity: Activity, isCouldDismiss: Boolean) {
    var listener: PermissionCallback? = null
    val context: Context = activity
    val dialog: AlertDialog

    init {
        val inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_map_permission, null, false)
        val btnSetting = m_2.z(inflate, R.id.btn_setting) as TextView?
            ?: throw NullPointerException(m_2.x("", "") + inflate.resources.getResourceName(
                R.id.btn_setting))
        m_2.z(inflate, R.id.iconIv) as ImageView?
            ?: throw NullPointerException(m_2.x("", "") + inflate.resources.getResourceName(
                R.id.iconIv))
        m_2.z(inflate, R.id.scrollview) as ScrollView?
            ?: throw NullPointerException(m_2.x("", "") + inflate.resources.getResourceName(
                R.id.scrollview))
        m_2.z(inflate, R.id.space) as Space?
            ?: throw NullPointerException(m_2.x("", "") + inflate.resources.getResourceName(
                R.id.space))
        val tvDetail0 = m_2.z(inflate, R.id.tv_detail0) as TextView?
            ?: throw NullPointerException(m_2.x("", "") + inflate.resources.getResourceName(
                R.id.tv_detail0))
        val tvDetail1 = m_2.z(inflate, R.id.tv_detail1) as TextView?
            ?: throw NullPointerException(m_2.x("", "") + inflate.resources.getResourceName(
                R.id.tv_detail1))
        val tvDetail2 = m_2.z(inflate, R.id.tv_detail2) as TextView?
            ?: throw NullPointerException(m_2.x("", "") + inflate.resources.getResourceName(
                R.id.tv_detail2))
        val tvDetail3 = m_2.z(inflate, R.id.tv_detail3) as TextView?
            ?: throw NullPointerException(m_2.x("", "") + inflate.resources.getResourceName(
                R.id.tv_detail3))
        val tvTitle = m_2.z(inflate, R.id.tv_title) as TextView?
            ?: throw NullPointerException(m_2.x("", "") + inflate.resources.getResourceName(
                R.id.tv_title))
        val root = inflate as ConstraintLayout

        TextStyler.setStyledText(
            tvTitle,
            2131886696,
            listOf(R.string.app_name, 2131886295),
            listOf(2131886295),
            R.font.outfit_bold
        )
        val dp6 = activity.resources.getDimension(R.dimen.dp_6).toInt()
        val m0 = activity.getString(2131886506)
        val m1 = activity.getString(2131886486)
        val m2 = activity.getString(2131886232)

        f_2.C(activity, tvDetail1, m_2.x("", "") + m0, R.drawable.bg_round_oval_theme, dp6)

        f_2.C(activity, tvDetail2, m_2.x("", "") + m1, R.drawable.bg_round_oval_theme, dp6)

        f_2.C(activity, tvDetail3, m_2.x("", "") + m2, R.drawable.bg_round_oval_theme, dp6)

        btnSetting.text = activity.getString(2131886414)

        tvDetail0.visibility = View.VISIBLE
        val iconSize = activity.resources.getDimension(R.dimen.dp_6).toInt()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val typeface = ResourcesCompat.getFont(activity, R.font.outfit_bold)

            if (typeface != null) {
                val highlighted = activity.getString(2131886123)
                val content = m_2.x("", "") + activity.getString(2131886428, highlighted)
                val start = content.indexOf(highlighted)
                val builder = SpannableStringBuilder(content)
                val typefaceSpan = TypefaceSpan2(typeface)
                val colorSpan = ForegroundColorSpan(activity.resources.getColor(R.color.theme_color))
                builder.setSpan(typefaceSpan, start, highlighted.length + start, 18)
                builder.setSpan(colorSpan, start, highlighted.length + start, 18)
                val drawable = ContextCompat.getDrawable(activity, R.drawable.bg_round_oval_theme)
                if (drawable != null) {
                    drawable.setBounds(0, 0, iconSize, iconSize)
                    builder.setSpan(
                        CachedImageSpan(drawable),
                        content.indexOf(m_2.x("", "")),
                        content.indexOf(m_2.x("", "")) + 2,
                        1
                    )
                }
                tvDetail0.text = builder
            }

        } else {
            val content = m_2.x("", "") + activity.getString(2131886427)
            val builder = SpannableStringBuilder(content)
            val drawable = ContextCompat.getDrawable(activity, R.drawable.bg_round_oval_theme)
            if (drawable != null) {
                drawable.setBounds(0, 0, iconSize, iconSize)
                builder.setSpan(
                    CachedImageSpan(drawable),
                    content.indexOf(m_2.x("", "")),
                    content.indexOf(m_2.x("", "")) + 2,
                    1
                )
            }
            tvDetail0.text = builder
        }

        btnSetting.setOnClickListener(ViewClickDispatcher(this, 5))

        val builder = DialogBuilder(activity)
        builder.setView(root)
        dialog = builder.create()
        dialog.setTransparentBackground()

        if (!isCouldDismiss) {
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.setOnKeyListener(BackKeyListener(this, 2))
        }
    }

    fun interface PermissionCallback {
        fun onConfirm()
    }
}

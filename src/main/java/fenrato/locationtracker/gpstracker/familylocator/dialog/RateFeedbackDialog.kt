/*
 * Full-screen dialog fragment that inflates dialog_rate_feedback and checks that thirteen views
 * are present. It wraps twelve of them, plus the root, in ProfileBinding. The title gets an image
 * prefix, and two arrow images are rotated to match the text direction. Each button goes to h_2.g
 * or h_2.f together with an action object built from this dialog; the two toggles also get the
 * binding. A missing view aborts creation with a NullPointerException naming its resource id, so
 * the layout must keep every listed id.
 */
package fenrato.locationtracker.gpstracker.familylocator.dialog

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.m_2
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.google.gson.internal.h_2

import res.FontUtils

import locale.LocaleHelper

import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.view.ImmersiveView

import ui.binding.ProfileBinding

import app.dialog.CollapseArrowToggle
import app.dialog.ExpandArrowToggle
import app.dialog.GuideLaunchStepOne
import app.dialog.GuideLaunchStepTwo
import app.dialog.MainActivityRateSetup
import app.dialog.RateFeedbackAction

class RateFeedbackDialog : DialogFragment() {
    /**
     * Assigned in onCreateView before any action object is built. Reading it earlier, or after a
     * failed onCreateView, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProfileBinding

    /**
     * Returns 270 degrees for right-to-left locales and 90 otherwise. For example, an image drawn
     * pointing up ends up pointing left in a right-to-left locale and right otherwise.
     * requireContext throws if the fragment is not attached.
     */
    fun getArrowRotation(): Float {
        return if (LocaleHelper.isRtlLanguage(requireContext())) 270f else 90f
    }

    /**
     * setStyle has to run here, before the dialog is created, for the full-screen theme to apply
     * to it.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View {


        // Inflated against the container without attaching, so it gets proper layout params while
        // the fragment manager adds it itself.
        val view = layoutInflater.inflate(R.layout.dialog_rate_feedback, viewGroup, false)
        // Each lookup is cast to a nullable type: an absent id yields null and is reported below,
        // but a view of another class throws ClassCastException right here.
        val btnAccuracy = m_2.z(view, R.id.btnAccuracy) as LinearLayout?
        val btnCheckPermission = m_2.z(view, R.id.btnCheckPermission) as AppCompatTextView?
        val btnClose = m_2.z(view, R.id.btn_close) as ImageView?
        val btnFeedback = m_2.z(view, R.id.btnFeedback) as TextView?
        val btnUpdateNotTimely = m_2.z(view, R.id.btnUpdateNotTimely) as LinearLayout?
        val btnUse1 = m_2.z(view, R.id.btnUse1) as LinearLayout?
        val btnUse2 = m_2.z(view, R.id.btnUse2) as LinearLayout?
        val ivAccuracyArrow = m_2.z(view, R.id.ivAccuracyArrow) as ImageView?
        val ivTimelyArrow = m_2.z(view, R.id.ivTimelyArrow) as ImageView?
        val topBar = m_2.z(view, R.id.top_bar) as ImmersiveView?
        val tvActivityInfo = m_2.z(view, R.id.tvActivityInfo) as TextView?
        val tvTitle = m_2.z(view, R.id.tvTitle) as TextView?
        val tvUpdateNotTimelyInfo = m_2.z(view, R.id.tvUpdateNotTimelyInfo) as TextView?

        if (btnAccuracy != null) {
            // The nesting tests the views in lookup order, so only the first missing id is
            // reported and the ones after it are never checked.
            if (btnCheckPermission != null) {
                if (btnClose != null) {
                    if (btnFeedback != null) {
                        if (btnUpdateNotTimely != null) {
                            if (btnUse1 != null) {
                                if (btnUse2 != null) {
                                    if (ivAccuracyArrow != null) {
                                        if (ivTimelyArrow != null) {
                                            // top_bar must exist even though it is not passed to
                                            // ProfileBinding.
                                            if (topBar != null) {
                                                if (tvActivityInfo != null) {
                                                    if (tvTitle != null) {
                                                        if (tvUpdateNotTimelyInfo != null) {
                                                            // The root must be a ConstraintLayout or the cast
                                                            // throws. also stores the new binding in the field
                                                            // before the toggles below read it.
                                                            ProfileBinding(
                                                                view as ConstraintLayout,
                                                                btnAccuracy,
                                                                btnCheckPermission,
                                                                btnClose,
                                                                btnFeedback,
                                                                btnUpdateNotTimely,
                                                                btnUse1,
                                                                btnUse2,
                                                                ivAccuracyArrow,
                                                                ivTimelyArrow,
                                                                tvActivityInfo,
                                                                tvTitle,
                                                                tvUpdateNotTimelyInfo
                                                            ).also { binding = it }

                                                            // A null drawable skips the title change entirely,
                                                            // leaving the text set by the layout.
                                                            val drawable: Drawable? = FontUtils.DrawableLoader.load(resources, R.drawable.img_emoji, null)
                                                            if (drawable != null) {
                                                            // ImageSpan draws within the drawable's bounds, so
                                                            // they are set to its intrinsic size; left at zero,
                                                            // the image would not show.
                                                            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

                                                            val spannable = SpannableStringBuilder().apply {
                                                            // The two leading spaces give the span a character
                                                            // to replace and a gap after it: index 0 becomes the
                                                            // image, and index 1 stays a space before the title.
                                                            append("  " + getString(R.string.str_rate_activity_title))
                                                            // ALIGN_CENTER exists only from API 29 (Q); older
                                                            // versions align the image to the text baseline
                                                            // instead.
                                                            val alignment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) DynamicDrawableSpan.ALIGN_CENTER else DynamicDrawableSpan.ALIGN_BASELINE
                                                            // Covers exactly one character, [0, 1).
                                                            // INCLUSIVE_EXCLUSIVE lets text inserted at the
                                                            // start join the span, while text after it does not.
                                                            setSpan(

                                                            ImageSpan(drawable, alignment),
                                                            0,
                                                            1,
                                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                                            )
                                                            }

                                                            tvTitle.setText(spannable)
                                                            }
                                                            ivAccuracyArrow.setRotation(getArrowRotation())
                                                            ivTimelyArrow.setRotation(getArrowRotation())
                                                            btnClose.setOnClickListener { dismiss() }
                                                            // btnUse1 and GuideLaunchStepOne(this) go to h_2.g;
                                                            // the same call takes btnUse2, btnCheckPermission
                                                            // and btnFeedback, each with an action built from
                                                            // the dialog alone.
                                                            h_2.g(
                                                                btnUse1,
                                                                GuideLaunchStepOne(this)
                                                            )
                                                            h_2.g(
                                                                btnUse2,
                                                                GuideLaunchStepTwo(this)
                                                            )
                                                            // The two toggles go through h_2.f instead and
                                                            // receive binding as well as the dialog, so binding
                                                            // must already be assigned above.
                                                            h_2.f(
                                                                btnUpdateNotTimely,
                                                                ExpandArrowToggle(binding, this)
                                                            )
                                                            h_2.f(
                                                                btnAccuracy,
                                                                CollapseArrowToggle(binding, this)
                                                            )
                                                            h_2.g(
                                                                btnCheckPermission,
                                                                MainActivityRateSetup(this)
                                                            )
                                                            h_2.g(
                                                                btnFeedback,
                                                                RateFeedbackAction(this)
                                                            )
                                                            // Returns the ConstraintLayout root held by the
                                                            // binding, which is the same view inflated above.
                                                            return binding.rootView
                                                        }
                                                        // Reached when tvUpdateNotTimelyInfo is null after
                                                        // all twelve earlier checks passed. The message is
                                                        // m_2.x("", "") followed by the name that
                                                        // Resources.getResourceName returns in
                                                        // package:type/entry form.
                                                        throw NullPointerException(
                                                            m_2.x("", "") +
                                                                view.resources.getResourceName(
                                                                    R.id.tvUpdateNotTimelyInfo
                                                                )
                                                        )
                                                    }
                                                    throw NullPointerException(
                                                        m_2.x("", "") +
                                                            view.resources.getResourceName(R.id.tvTitle)
                                                    )
                                                }
                                                throw NullPointerException(
                                                    m_2.x("", "") +
                                                        view.resources.getResourceName(R.id.tvActivityInfo)
                                                )
                                            }
                                            throw NullPointerException(
                                                m_2.x("", "") +
                                                    view.resources.getResourceName(R.id.top_bar)
                                            )
                                        }
                                        throw NullPointerException(
                                            m_2.x("", "") +
                                                view.resources.getResourceName(R.id.ivTimelyArrow)
                                        )
                                    }
                                    throw NullPointerException(
                                        m_2.x("", "") +
                                            view.resources.getResourceName(R.id.ivAccuracyArrow)
                                    )
                                }
                                throw NullPointerException(
                                    m_2.x("", "") +
                                        view.resources.getResourceName(R.id.btnUse2)
                                )
                            }
                            // Each throw closes the if at its own depth: this one means btnUse1 is
                            // null while the five checks before it passed.
                            throw NullPointerException(
                                m_2.x("", "") +
                                    view.resources.getResourceName(R.id.btnUse1)
                            )
                        }
                        throw NullPointerException(
                            m_2.x("", "") +
                                view.resources.getResourceName(R.id.btnUpdateNotTimely)
                        )
                    }
                    throw NullPointerException(
                        m_2.x("", "") +
                            view.resources.getResourceName(R.id.btnFeedback)
                    )
                }
                // Uses the id btn_close, so the message shows that layout id rather than the
                // Kotlin variable name.
                throw NullPointerException(
                    m_2.x("", "") +
                        view.resources.getResourceName(R.id.btn_close)
                )
            }
            throw NullPointerException(
                m_2.x("", "") +
                    view.resources.getResourceName(R.id.btnCheckPermission)
            )
        }
        // Thrown whenever btnAccuracy is missing, whatever else is missing, because it is the
        // outermost check. The method never ends without either returning the bound root or
        // throwing.
        throw NullPointerException(
            m_2.x("", "") +
                view.resources.getResourceName(R.id.btnAccuracy)
        )
    }
}

/*
 * Prepares the first page of the locate guide. The binding lambda requires nineteen views, keeps
 * nine of them and throws with the name of the first one missing. afterActivityCreated fills the
 * step text, applies the outfit_bold font to the hint inside the second tip, sizes the texts and
 * hands the illustration drawable to an inherited helper. It then wires nextTv and backIv and
 * calls a second drawable helper. Text setup is skipped while the fragment is detached, but the
 * listeners and the last drawable call run either way, so binding must be readable then.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.m_2
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import app.location.AppLogger
import javax.inject.Inject
import app.location.TypefaceSpan2
import fonts.FontUtils
import ui.binding.LocatePage1Binding
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.view.ImmersiveView
import app.ui.listeners.ClickDispatcher
import locationlist.ClickListener

class GuideLocatePage1 : HiltGuideLocatePage1() {
    @Inject
    lateinit var appLogger: AppLogger

    /**
     * The binding is built on the first read of binding. Each lookup first records its id in
     * missingId, so a null exits the block with the id of the absent view and falls through to the
     * throw.
     */
    val binding by viewBinding { fragment: Fragment ->
        val view = fragment.requireView()
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.backIv
        run bind@{
            val backIv = (m_2.z(view, R.id.backIv) as ImageView?) ?: return@bind
            missingId = R.id.btnIv
            val btnIv = (m_2.z(view, R.id.btnIv) as ImageView?) ?: return@bind
            missingId = R.id.iconGuideLine
            // The guidelines, imgLy and stateBar are only checked for presence; the binding keeps
            // none of them.
            if ((m_2.z(view, R.id.iconGuideLine) as Guideline?) == null) return@bind
            missingId = R.id.iconTextEnd
            if ((m_2.z(view, R.id.iconTextEnd) as Guideline?) == null) return@bind
            missingId = R.id.iconTextStart
            if ((m_2.z(view, R.id.iconTextStart) as Guideline?) == null) return@bind
            missingId = R.id.imgIv
            val imgIv = (m_2.z(view, R.id.imgIv) as ImageView?) ?: return@bind
            missingId = R.id.imgLy
            if ((m_2.z(view, R.id.imgLy) as LinearLayout?) == null) return@bind
            missingId = R.id.locateIvGuideLineH1
            if ((m_2.z(view, R.id.locateIvGuideLineH1) as Guideline?) == null) return@bind
            missingId = R.id.locateIvGuideLineH2
            if ((m_2.z(view, R.id.locateIvGuideLineH2) as Guideline?) == null) return@bind
            missingId = R.id.locateIvGuideLineV
            if ((m_2.z(view, R.id.locateIvGuideLineV) as Guideline?) == null) return@bind
            missingId = R.id.locateSmallIv
            val locateSmallIv = (m_2.z(view, R.id.locateSmallIv) as ImageView?) ?: return@bind
            missingId = R.id.locateSmallTv
            val locateSmallTv = (m_2.z(view, R.id.locateSmallTv) as TextView?) ?: return@bind
            missingId = R.id.locateTvGuideLineBottom
            if ((m_2.z(view, R.id.locateTvGuideLineBottom) as Guideline?) == null) return@bind
            missingId = R.id.locateTvGuideLineTop
            if ((m_2.z(view, R.id.locateTvGuideLineTop) as Guideline?) == null) return@bind
            missingId = R.id.nextTv
            val nextTv = (m_2.z(view, R.id.nextTv) as AppCompatTextView?) ?: return@bind
            missingId = R.id.stateBar
            if ((m_2.z(view, R.id.stateBar) as ImmersiveView?) == null) return@bind
            missingId = R.id.stepTv
            val stepTv = (m_2.z(view, R.id.stepTv) as AppCompatTextView?) ?: return@bind
            missingId = R.id.tip2Tv
            val tip2Tv = (m_2.z(view, R.id.tip2Tv) as AppCompatTextView?) ?: return@bind
            missingId = R.id.tipTv
            val tipTv = (m_2.z(view, R.id.tipTv) as AppCompatTextView?) ?: return@bind
            // Throws ClassCastException unless the root is a ConstraintLayout.
            view as ConstraintLayout
            // Arguments are positional, so this order must match the LocatePage1Binding
            // constructor.
            return@viewBinding LocatePage1Binding(
                backIv, btnIv, imgIv, locateSmallIv,
                locateSmallTv, nextTv, stepTv, tip2Tv, tipTv
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(
            m_2.x("FGk-c1BuEiBHZSt1EXJcZGJ2OmUkIBxpOGhFSQE6IA==", "LeEL0PmH") + resourceName
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_guide_locate1
    }

    override fun afterActivityCreated() {
        appLogger.logTagged(m_2.x("FTE=", "3mVKZaab"))
        // getString and requireActivity throw when the fragment is not attached, so all text and
        // animation setup sits behind this check.
        if (isAdded){
            // R.string.ic_step_info takes two format arguments, both filled from m_2.x results.
            binding.stepTv.text = getString(R.string.ic_step_info,
                m_2.x("MQ==", "UPJlk4UY"), m_2.x(
                    "Mw==",
                    "RuwXVd1y"
                ))

            // loadFont can return null; then the span step is skipped and tip2Tv keeps its layout
            // text.
            FontUtils.loadFont(requireActivity(), R.font.outfit_bold)?.let { font ->
                val hintText = getString(R.string.ic_locate_tips2)
                val htmlText = getString(R.string.ic_hint_loc_image, hintText)
                // hintText is a format argument of the outer string, and its first occurrence
                // marks where the font span starts. For example, a 5-character hint found at index
                // 10 is spanned from 10 to 15. The outer string must contain hintText, since an
                // index of -1 would make setSpan throw IndexOutOfBoundsException.
                val htmlIndex = htmlText.indexOf(hintText)
                val hintSpannable = SpannableStringBuilder(htmlText).apply {
                    // INCLUSIVE_INCLUSIVE means text inserted at either edge of the hint also
                    // takes the font.
                    setSpan(TypefaceSpan2(font), htmlIndex,
                        htmlIndex + hintText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
                binding.tip2Tv.text = hintSpannable
            }
            applyTitleTextSize(binding.stepTv)
            applyHeadlineStyle(binding.tipTv)
            applyBodyStyle(binding.tip2Tv)
            // getDimension returns pixels already scaled for the device, so the size is set in px
            // at 80 percent of it; a dimension of 30 px gives 24 px text.
            binding.locateSmallTv.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.sp_10) * 0.8f
            )
            // The helper receives the image view, the drawable and the two small locate views
            // listed with it.
            applyDrawableAnimated(
                binding.imgIv,
                R.drawable.img_guidance_s1,
                listOf(
                    binding.locateSmallTv,
                    binding.locateSmallIv
                )
            )
        }

        // Each listener receives this fragment and an integer code.
        binding.nextTv.setOnClickListener(ClickDispatcher(this, 16))
        binding.backIv.setOnClickListener(ClickListener(this, 12))

        // Runs outside the isAdded check with the same drawable, paired with btnIv instead of the
        // small views.
        applyDrawableToTarget(
            binding.imgIv,
            binding.btnIv,
            R.drawable.img_guidance_s1
        )

    }

}

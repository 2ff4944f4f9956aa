/*
 * Sets up the third guide page once its activity is created: logs a tag, fills the step and tip
 * texts with one phrase in a bold font, styles and sizes the text views through base-class
 * helpers, shows the guidance image together with related views, and wires the next and back
 * buttons to listeners that call back into this fragment.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import androidx.activity.m_2
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.Fragment
import ui.binding.GuideLocatePage3Binding
import app.location.AppLogger
import javax.inject.Inject
import app.location.TypefaceSpan2
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.ActionClickListener
import fenrato.locationtracker.gpstracker.familylocator.activity.ViewClickDispatcher
import fonts.FontUtils

class GuideLocatePage3: BaseGuideFragment() {
    /**
     * Bound lazily from requireView, so the binding only works after the fragment's view exists.
     */
    private val binding: GuideLocatePage3Binding by viewBinding { fragment: Fragment -> GuideLocatePage3Binding.bind(fragment.requireView()) }
    override fun getLayoutId(): Int = R.layout.fragment_guide_locate3
    override fun afterActivityCreated() {
        pageTracker.logTagged(m_2.x("GjM=", "FrhA18Zc"))
        if (isAdded){
            binding.stepTv.text = getString(2131886215, m_2.x("Mw==", "QBpgm4nR"), m_2.x("Mw==", "Dm2PwvKf"))
            // Show the highlighted part of the tip in the bold font
            FontUtils.loadFont(requireActivity(), R.font.outfit_bold)?.let { typeface ->
                val highlight = getString(2131886141)
                val text = getString(2131886412, highlight)
                // start is the first occurrence of highlight, so the span covers it; for example,
                // text "Tap Locate now" with highlight "Locate" gives start 4 and end 10.
                val start = text.indexOf(highlight)

                val spannable = SpannableStringBuilder(text)
                // Inclusive at both ends, so text inserted at either edge also takes the bold
                // font.
                spannable.setSpan(
                    TypefaceSpan2(typeface),
                    start,
                    start + highlight.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.tip2Tv.text = spannable
            }
            applyTitleTextSize(binding.stepTv)
            applyHeadlineStyle(binding.tipTv)
            applyBodyStyle(binding.tip2Tv)
            // getDimension already returns pixels, so the unit is PX and the result is 80% of that
            // size.
            binding.locateSmallTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_10) * 0.8f)
            applyDrawableAnimated(binding.imgIv, R.drawable.img_guidance_s3,
                listOf(binding.locateSmallTv, binding.locateSmallIv, binding.inviteTv)
            )
        }
        // Text setup needs the fragment attached, but both listeners and the image target are set
        // up either way.
        binding.nextTv.setOnClickListener(ViewClickDispatcher(this, 15))
        binding.backIv.setOnClickListener(ActionClickListener(this, 10))
        applyDrawableToTarget(binding.imgIv, binding.btnLy, R.drawable.img_guidance_s3)
    }

    /**
     * Must be injected before afterActivityCreated runs, because that method uses it first.
     */
    @Inject
    lateinit var pageTracker: AppLogger


}

/*
 * Guide page fragment that, once its activity exists, logs an event and fills a step counter and a
 * tip text whose embedded name is set in a bold font. It then sizes the text views, shows an
 * animated guide image, and sets a second guide image against the button area. The next button
 * hands off to a click dispatcher, and the back arrow pops one navigation step.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import androidx.activity.m_2
import by.kirich1409.viewbindingdelegate.viewBinding
import app.location.AppLogger
import javax.inject.Inject
import app.location.TypefaceSpan2
import fenrato.locationtracker.gpstracker.familylocator.R
import fonts.FontUtils
import app.util.ViewUtils
import androidx.navigation.fragment.findNavController
import ui.binding.GuideBeLocate2Binding

class GuideBeLocatePage2 : HiltGuideBeLocatePage2() {

    val binding: GuideBeLocate2Binding by viewBinding(GuideBeLocate2Binding::bind)

    @Inject
    lateinit var appLogger: AppLogger

    override fun getLayoutId() = R.layout.fragment_guide_be_locate2

    override fun afterActivityCreated() {


        appLogger.log(m_2.x("GzI=", "55uLNv0F"))


        // Only this block needs the fragment attached, because requireActivity and getString fail
        // otherwise; the listeners below are set either way.
        if (isAdded) {
            binding.stepTv.text =
                getString(2131886215, m_2.x("Mg==", "goTJAjl4"), m_2.x("Mg==", "b5wQichj"))


            // If the font fails to load (null), the tip text is never assigned and keeps its
            // layout text.
            FontUtils.loadFont(requireActivity(), R.font.outfit_bold)?.let { typeface ->
                getString(2131886141)?.let { profileName ->
                    val tip2TxtContent = getString(2131886413, profileName)
                    // Bold the profile name inside the tip text
                    val indexOf = tip2TxtContent.indexOf(profileName)
                    val boldSpan =
                        SpannableStringBuilder(tip2TxtContent).apply {
                            // With the INCLUSIVE_INCLUSIVE flag, text inserted at either edge of
                            // the name also takes the bold font.
                            setSpan(
                                TypefaceSpan2(typeface),
                                indexOf,
                                indexOf + profileName.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                    binding.tip2Tv.text = boldSpan
                }
            }

            applyTitleTextSize(binding.stepTv)
            applyHeadlineStyle(binding.tipTv)
            applyBodyStyle(binding.tip2Tv)
            // The dimension is read in pixels and scaled, so a 30px resolved value yields 24px
            // text.
            binding.locateSmallTv.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.sp_10) * 0.8f
            )
            // The animated image is placed using the center that ViewUtils computes from these
            // three views.
            applyDrawableAnimated(
                binding.imgIv,
                R.drawable.img_guidance_s1,
                ViewUtils.getCenter(binding.locateSmallTv, binding.locateSmallIv, binding.inviteTv)
            )
        }


        binding.nextTv.setOnClickListener {
            clickNext()
        }

        binding.backIv.setOnClickListener {
            clickDotGuide()
        }


        // This runs even when the fragment is not attached.
        applyDrawableToTarget(binding.imgIv, binding.btnLy, R.drawable.img_guidance_s3)
    }

    private fun clickNext() = dialog.ClickDispatcher(this, 14).onClick(binding.nextTv)

    /**
     * Back returns to the previous navigation destination instead of finishing the activity.
     */
    private fun clickDotGuide() = findNavController().navigateUp()
}

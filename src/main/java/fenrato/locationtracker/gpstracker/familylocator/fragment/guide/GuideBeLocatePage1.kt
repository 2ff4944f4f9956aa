/*
 * Guide page that, once its activity is ready, logs a tagged page event, fills in the step and tip
 * texts, sets the second tip's inserted phrase in a bold font, styles the views and wires the next
 * and back buttons. Text and styling run only while the fragment is attached; the click listeners
 * and the final drawable call run either way.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.activity.m_2
import androidx.navigation.fragment.findNavController
import app.avatar.navigateIfExists
import by.kirich1409.viewbindingdelegate.viewBinding
import app.location.AppLogger
import app.location.TypefaceSpan2
import ui.binding.FragmentGuideBeLocate1Binding
import app.util.ViewUtils
import fonts.FontUtils
import javax.inject.Inject
import fenrato.locationtracker.gpstracker.familylocator.R

class GuideBeLocatePage1 : HiltGuideBeLocatePage1() {
    /**
     * Bound lazily from the fragment's view, so it is only usable while that view exists.
     */
    private val binding2 by viewBinding(FragmentGuideBeLocate1Binding::bind)

    @Inject
    lateinit var pageTracker: AppLogger

    override fun getLayoutId(): Int {
        return R.layout.fragment_guide_be_locate1
    }

    override fun afterActivityCreated() {
        pageTracker.logTagged(m_2.x("DzE=", "W3M7Qwbv"))
        // getString and requireActivity throw when the fragment is detached, so all resource work
        // stays inside this check.
        if (isAdded) {
            binding2.stepTv.setText(
                getString(
                    R.string.str_let_they_locate_you,
                    m_2.x("MQ==", "wxtK4bnA"),
                    m_2.x("Mg==", "S1GAYvhI")
                )
            )
            val font = FontUtils.loadFont(requireActivity(), R.font.outfit_bold)
            // If the font fails to load, tip2Tv keeps whatever text the layout gave it.
            font?.let {
                val tips = getString(R.string.str_let_they_locate_you_phone_number)
                val text = getString(R.string.str_let_they_locate_you_txt2, tips)
                // The span range comes from the first match of the inserted phrase, so the
                // template must contain its placeholder. For example, with text "Call 555 now" and
                // tips "555", the range is 5 to 8.
                val start = text.indexOf(tips)
                // Render the inserted part of the tip in the bold font
                val span = SpannableStringBuilder(text).apply {
                    // Inclusive flags would also extend the font to text typed at either edge, but
                    // this text is set only once.
                    setSpan(
                        TypefaceSpan2(it),
                        start,
                        (start + tips.length),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                binding2.tip2Tv.text = span
            }

            applyTitleTextSize(binding2.stepTv)
            applyHeadlineStyle(binding2.tipTv)
            applyBodyStyle(binding2.tip2Tv)
            applyDrawableAnimated(binding2.imgIv, R.drawable.img_guidance_s2, ViewUtils.anchorOf(binding2.inviteTv))
        }

        binding2.nextTv.setOnClickListener {
            // Next goes on to the second page.
            findNavController().navigateIfExists(R.id.toPage2, Bundle())
        }

        binding2.backIv.setOnClickListener {
            // Going through the dispatcher lets any registered back callbacks handle the press
            // before the default back action.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        applyDrawableToTarget(binding2.imgIv, binding2.btnLy, R.drawable.img_guidance_s2)
    }
}

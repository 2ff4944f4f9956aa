/*
 * Second guide page fragment: when its activity is created it logs a tagged entry and, only while
 * attached, fills and styles the step and tip texts and animates a guidance image anchored to the
 * invite view. It then attaches click handlers to the next and back views and applies the same
 * drawable relative to the button layout.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

import androidx.activity.m_2
import by.kirich1409.viewbindingdelegate.viewBinding

import ui.binding.FragmentGuideLocate2Binding
import app.ui.listeners.ClickDispatcher
import app.location.AppLogger
import javax.inject.Inject
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.ActionClickListener
import app.util.ViewUtils

class GuideLocatePage2 : BaseViewBindingFragment() {

    /**
     * Must be injected before afterActivityCreated runs, because reading an unset lateinit
     * property throws.
     */
    @Inject
    lateinit var presenter: AppLogger

    override fun getLayoutId(): Int {
        return R.layout.fragment_guide_locate2
    }

    val viewBinding: FragmentGuideLocate2Binding by viewBinding(FragmentGuideLocate2Binding::bind)

    override fun afterActivityCreated() {
        presenter.logTagged(m_2.x("ITI=", "sPmfxhoH"))
        // getString needs an attached fragment, so the resource-based text and styling are skipped
        // when the fragment is detached.
        if (isAdded) {
            val headline2 = viewBinding.stepTv
            headline2.setText(getString(
                2131886215,
                m_2.x("Mg==", "WbpeYc9P"),
                m_2.x("Mw==", "rxv6ASDR")
            ))
            val stepText = viewBinding.stepTv
            applyTitleTextSize(stepText)
            val titleAppCompat = viewBinding.tipTv
            applyHeadlineStyle(titleAppCompat)
            val descriptionAppCompat = viewBinding.tip2Tv
            applyBodyStyle(descriptionAppCompat)
            val img =
                viewBinding.imgIv
            val view = viewBinding.inviteTv
            applyDrawableAnimated(img, R.drawable.img_guidance_s2, ViewUtils.anchorOf(view))
        }
        // These listeners and the drawable call below sit outside the isAdded check, so they run
        // even when the fragment is detached.
        viewBinding.nextTv.setOnClickListener(ActionClickListener(this, 9))
        val mainScroll =
            viewBinding.backIv
        mainScroll.setOnClickListener(ClickDispatcher(this, 17))
        val img =
            viewBinding.imgIv
        val imgScroll =
            viewBinding.btnLy
        applyDrawableToTarget(img, imgScroll, R.drawable.img_guidance_s2)
    }
}

/*
 * Runs one step of a new-user guide: after activity creation it logs a tag, styles and animates
 * the page while attached, and wires next and back clicks to navigation through the
 * activity-scoped view model.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

import android.util.TypedValue
import androidx.activity.m_2
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.activityViewModels
import javax.inject.Inject
import app.location.AppLogger
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.NewUserGuideVm
import app.util.ViewUtils
import ui.binding.GuideLocatePage4Binding

class GuideLocatePage4 : HiltGuideLocatePage4() {

    /**
     * Scoped to the host activity, so the guide pages share one view model instance with that
     * activity.
     */
    val viewModel by activityViewModels<NewUserGuideVm>()
    private val binding by viewBinding(GuideLocatePage4Binding::bind)

    @Inject
    lateinit var appLogger: AppLogger

    override fun getLayoutId(): Int = R.layout.fragment_guide_locate4

    override fun afterActivityCreated() {
        appLogger.logTagged(m_2.x("GjQ=", "hOKdzoXM"))
        // Styling runs only while the fragment is attached, since getString and resources need a
        // context, but the click listeners below are set either way.
        if (isAdded) {
            binding.stepTv.text = this@GuideLocatePage4.getString(2131886504)
            applyTitleTextSize(binding.stepTv)
            applyHeadlineStyle(binding.tipTv)
            applyBodyStyle(binding.tip2Tv)
            
            // Shrink the small locate label's text size
            binding.locateSmallTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.sp_10) * 0.8f)
            
            applyDrawableAnimated(binding.imgIv, R.drawable.img_guidance_s1,
                ViewUtils.listOfViews(binding.locateSmallTv, binding.locateSmallIv))
        }
        
        binding.nextTv.setOnClickListener {
            // A null arguments bundle skips navigation entirely, while a missing key yields 0.
            arguments?.getInt(NewUserGuideVm.BUNDLE_KEY_GO_TO, 0)
                ?.let { Navigator.to(viewModel, NavAction.GuideLocate(false, it)) }
        }
        binding.backIv.setOnClickListener { Navigator.to(viewModel, Router.Main) }

        applyDrawableToTarget(binding.imgIv, binding.btnIv, R.drawable.img_guidance_s4)
    }
}

/*
 * Guide screen that offers two choices, each opening its own follow-up screen, plus a back action.
 * In the host's activity-created hook it logs the visit, resizes both choice labels to fit, fills
 * in the welcome text and routes every click through nextStepIfSafe. The activity-scoped
 * NewUserGuideVm decides whether the back button is shown.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.newguide

import android.view.View
import androidx.activity.m_2
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.activityViewModels
import ui.binding.LocateBinding
import app.avatar.TextStyler
import app.location.AppLogger
import javax.inject.Inject
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.NewUserGuideVm
import app.util.LatLngParser

class NewGuideSelectFragment : HiltNewGuideSelectFragment() {

    @Inject
    lateinit var presenter: AppLogger

    val binding by viewBinding(LocateBinding::bind)
    private val viewModelDelegate by activityViewModels<NewUserGuideVm>()

    override fun getLayoutId(): Int = R.layout.fragment_guide_select

    override fun afterActivityCreated() {
        presenter.logGuide(m_2.x("", ""))
        if (isAdded) {
            // Each label may use the screen width minus the dp_144 margin; for example, a 1080 px
            // screen with a 432 px margin leaves 648 px.
            TextStyler.autoSizeText(binding.locateTv,
                resources.getDimension(R.dimen.sp_25),
                true,
                availableWidth = (LatLngParser.screenWidth(requireContext()) - resources.getDimension(R.dimen.dp_144)).toInt()
            )
            TextStyler.autoSizeText(binding.beLocateTv,
                resources.getDimension(R.dimen.sp_25),
                true,
                availableWidth = (LatLngParser.screenWidth(requireContext()) - resources.getDimension(R.dimen.dp_144)).toInt()
            )
            binding.welcomeTv.text =getString(R.string.txt_welcome, getString(R.string.app_name))
        }
        binding.locateBgView.setOnClickListener { nextStepIfSafe { openLocaterFragment() } }
        binding.beLocateBgView.setOnClickListener { nextStepIfSafe { openBeLocaterFragment() } }
        binding.backIv.setOnClickListener { nextStepIfSafe { delayReplaceTopActivity() } }
        // Any value other than false leaves the back button at the layout's own visibility.
        if (viewModelDelegate.shouldShowGuide == false) binding.backIv.visibility = View.VISIBLE
    }
}

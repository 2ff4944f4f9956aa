/*
 * Shows the guide screen where the user picks between locating others and being located, sizing
 * both option labels to fit the screen and filling the welcome line with the app name. Each choice
 * first tells the activity-scoped NewUserGuideVm whether the guide should show, then navigates on.
 * When that view model already holds false for shouldShowGuide, a back button is revealed so the
 * user can return.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

import android.view.View
import androidx.activity.m_2
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.avatar.TextStyler
import app.location.AppLogger
import app.model.Message2
import app.util.LatLngParser
import javax.inject.Inject
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.NewUserGuideVm
import ui.binding.LocateBinding

class GuideSelectFragment : HiltGuideSelectFragment() {
    private val binding by viewBinding(LocateBinding::bind)
    val viewModel: NewUserGuideVm by activityViewModels()

    @Inject
    lateinit var analytics: AppLogger
    override fun getLayoutId(): Int {
        return R.layout.fragment_guide_select
    }

    override fun afterActivityCreated() {
        analytics.logGuide(m_2.x("OGkgX0poGndqbj93", "ZuPQ7gz0"))
        if (isAdded) {
            // Both labels get the same width limit, the screen width minus the dp_144 dimension;
            // for example, a 1080 px screen with dp_144 at 432 px leaves 648 px.
            TextStyler.autoSizeText(binding.locateTv,
                resources.getDimension(R.dimen.sp_25), true, 0f,
                (LatLngParser.screenWidth(requireContext()) - resources.getDimension(R.dimen.dp_144)).toInt(), 20
            )
            TextStyler.autoSizeText(binding.beLocateTv,
                resources.getDimension(R.dimen.sp_25), true, 0f,
                (LatLngParser.screenWidth(requireContext()) - resources.getDimension(R.dimen.dp_144)).toInt(), 20
            )
            binding.welcomeTv.text =
                getString(R.string.text_guide_welcome, getString(R.string.app_name))
        }
        binding.apply {
            locateBgView.setOnClickListener {
                viewModel.handleAction(Message2.ShouldShowGuide(true))
                GuideSelectFragmentDirections.toLive().navigate()
            }
            beLocateBgView.setOnClickListener {
                viewModel.handleAction(Message2.ShouldShowGuide(false))
                GuideUpdateNameFragmentDirections.toCreate(true).navigate()
            }
            backIv.setOnClickListener {
                findNavController().navigateUp()
            }
        }
        // Comparing with false means a null value leaves the back button hidden.
        if (viewModel.shouldShowGuide == false) {
            binding.backIv.visibility = View.VISIBLE
        }
    }
}

package fenrato.locationtracker.gpstracker.familylocator.fragment.newguide

import android.view.View
import androidx.activity.m_2
import androidx.appcompat.property.viewBindingFragment
import androidx.fragment.app.activityViewModels
import ui.binding.LocateBinding
import extensions.autoSizeText
import app.location.AppLogger
import javax.inject.Inject
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.NewUserGuideVm
import utils.screenWidth

class NewGuideSelectFragment : HiltNewGuideSelectFragment() {

    @Inject
    lateinit var presenter: AppLogger

    val binding by viewBindingFragment { LocateBinding.bind(it) }
    private val viewModelDelegate by activityViewModels<NewUserGuideVm>()

    override fun getLayoutId(): Int = R.layout.fragment_guide_select

    override fun afterActivityCreated() {
        presenter.logGuide(m_2.x("", ""))
        if (isAdded) {
            binding.locateTv.autoSizeText(
                resources.getDimension(R.dimen.sp_25),
                true,
                h = (requireContext().screenWidth() - resources.getDimension(R.dimen.dp_144)).toInt()
            )
            binding.beLocateTv.autoSizeText(
                resources.getDimension(R.dimen.sp_25),
                true,
                h = (requireContext().screenWidth() - resources.getDimension(R.dimen.dp_144)).toInt()
            )
            binding.welcomeTv.text =getString(R.string.txt_welcome, getString(R.string.app_name))
        }
        binding.locateBgView.setOnClickListener { nextStepIfSafe { openLocaterFragment() } }
        binding.beLocateBgView.setOnClickListener { nextStepIfSafe { openBeLocaterFragment() } }
        binding.backIv.setOnClickListener { nextStepIfSafe { delayReplaceTopActivity() } }
        if (viewModelDelegate.shouldShowGuide == false) binding.backIv.visibility = View.VISIBLE
    }
}

/*
 * Lets a new user enter a display name, with the device name shown as the hint. Typing is
 * debounced, and each settled value is pushed into the activity-scoped NewUserGuideVm. The next
 * button is handled by ActionClickListener with code 11. showConfirmDialog sends a Blank action
 * and opens a dialog whose callback clicks next again, which re-runs that same listener.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

import android.text.InputFilter
import androidx.activity.m_2
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.f_2
import fenrato.locationtracker.gpstracker.familylocator.activity.ActionClickListener
import androidx.navigation.fragment.findNavController
import app.avatar.collectViewRepeatStart
import app.avatar.doEditFlow
import app.avatar.showSoftInputMethod
import app.dialog.FcmTokenErrorDialog
import app.location.AppLogger
import app.location.DeviceInfo
import app.model.Message2
import util.ScreenUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.NewUserGuideVm
import ui.binding.EnterNameBinding

class GuideUpdateName : HiltGuideUpdateName() {

    val binding by viewBinding(EnterNameBinding::bind)
    val viewModel: NewUserGuideVm by activityViewModels()

    @Inject
    lateinit var analytics: AppLogger
    override fun getLayoutId(): Int {
        return R.layout.fragment_guide_update_name
    }

    override fun afterActivityCreated() {
        analytics.logTrackingState()
        if (isAdded) {
            getHostContext()
            binding.nameEt.hint = DeviceInfo.getDeviceName()
            f_2.C(
                requireActivity(),
                binding.enterNameTipTv,
                m_2.x("fGkg", "IcMPaxXU") + getString(2131886212),
                R.drawable.img_smile,
                ScreenUtils.dpToPx(requireActivity(), 21f)
            )
        }
        binding.apply {
            backIv.setOnClickListener {
                findNavController().navigateUp()
            }

            // Registers the user or updates the name (an empty field takes the hint).
            nextTv.setOnClickListener(ActionClickListener(this@GuideUpdateName, 11))
            collectViewRepeatStart {
                launch {
                    // debounce(500) emits only after typing pauses for half a second, so quickly
                    // typing "Anna" yields one UpdateName("Anna") rather than four.
                    nameEt.doEditFlow(this).debounce(500)
                        .collect {
                            viewModel.handleAction(Message2.UpdateName(nameEt.text.toString()))
                        }
                }
            }
        }
        // Posting defers focus and the keyboard until the view has been attached and laid out.
        binding.nameEt.post {
            binding.nameEt.requestFocus()
            requireActivity().showSoftInputMethod(binding.nameEt)
        }
        // Assigning filters replaces any filters set in the layout. Android applies them in order,
        // so input passes through NameInputFilter before being capped at 24 characters.
        binding.nameEt.filters = arrayOf(NameInputFilter(0), InputFilter.LengthFilter(24))
    }

    fun showConfirmDialog() {
        // Returns early when the fragment is detached, because requireContext would throw.
        if (!isAdded) {
            return
        }
        viewModel.handleAction(Message2.Blank)
        FcmTokenErrorDialog(
            requireContext(),
            2
        ).show {
            binding.nextTv.callOnClick()
        }
    }
}

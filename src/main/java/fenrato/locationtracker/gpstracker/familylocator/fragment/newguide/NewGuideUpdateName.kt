/*
 * Guide step where the user enters a name, prefilled from DeviceInfo.getDeviceName. Setup hides
 * stepTv, makes the field editable with select-on-focus, limits input through NameInputFilter and
 * a 24-character cap, and wires the back and next clicks plus LaunchGuideCollectors collection.
 * registerBackHandler shows FcmTokenErrorDialog, and that dialog's callback replays the next
 * click.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.newguide

import android.text.InputFilter
import android.view.View
import androidx.activity.m_2
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.f_2
import fenrato.locationtracker.gpstracker.familylocator.activity.ActionClickListener
import ui.binding.EnterNameBinding
import app.dialog.FcmTokenErrorDialog
import app.avatar.collectViewRepeatStart
import app.location.AppLogger
import app.location.DeviceInfo
import javax.inject.Inject
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.NameInputFilter
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.NewUserGuideVm
import util.ScreenUtils

class NewGuideUpdateName : HiltNewGuideUpdateName() {

    @Inject
    lateinit var presenter: AppLogger

    val viewModel by activityViewModels<NewUserGuideVm>()
    val binding by viewBinding(EnterNameBinding::bind)

    override fun getLayoutId(): Int = R.layout.fragment_guide_update_name

    override fun afterActivityCreated() {
        presenter.logTrackingState()
        binding.stepTv.visibility = View.GONE
        if (isAdded) {
            // A failure while reading the device name is swallowed, so the rest of setup still
            // runs.
            try {
                val nameEt = binding.nameEt
                currentActivity()
                nameEt.setText(DeviceInfo.getDeviceName())
            } catch (_: Exception) {
            }
            binding.nameEt.isFocusable = true
            binding.nameEt.isEnabled = true
            binding.nameEt.onFocusChangeListener = NameFocusListener(this)
            f_2.C(requireActivity(), binding.enterNameTipTv, m_2.x("", "") + getString(R.string.txt_your_awesome_name), R.drawable.img_smile, ScreenUtils.dpToPx(requireActivity(), 21f))
        }

        binding.backIv.setOnClickListener { nextStepIfSafe { delayReplaceTopActivity() } }
        binding.nextTv.setOnClickListener(ActionClickListener(this, 12))

        collectViewRepeatStart(LaunchGuideCollectors(this))

        val nameFilter = NameInputFilter(1)
        // Assigning the array replaces any filters set on the field earlier, and LengthFilter
        // rejects input past 24 characters.
        binding.nameEt.filters = arrayOf(nameFilter, InputFilter.LengthFilter(24))
    }

    fun registerBackHandler() {
        if (!isAdded) return
        FcmTokenErrorDialog(requireActivity(), 2).show {
            // The fragment may detach while the dialog is open, so attachment is checked again
            // before the binding is touched.
            if (!isAdded) return@show
            binding.nextTv.callOnClick()
        }
    }
}

package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.location.AppLogger
import app.ui.listeners.ClickDispatcher
import locationlist.ClickListener
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MainVm
import ui.binding.EnterInviteCodeBinding

/** Takes an invite code (the keyboard opens on it); a code of eight or more characters goes to MainVm and the dialog closes. */
class EnterInviteCodeDialog : EnterInviteCodeDialogBase() {
    lateinit var binding: EnterInviteCodeBinding
    lateinit var logger: AppLogger
    val mainVm by activityViewModels<MainVm>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EnterInviteCodeBinding.inflate(inflater, container, false)
        binding.codeView.myEventHelper = logger
        binding.codeView.pasteListener = InviteCodeSetter(this)::invoke
        binding.codeInput.addTextChangedListener(InviteCodeTextWatcher(this))
        binding.codeInput.setOnTouchListener(EnterInviteCodeTouchListener())
        binding.btnConfirm.setOnClickListener(ClickDispatcher(this, 8))
        binding.closeIv.setOnClickListener(ClickListener(this, 6))
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(InviteCodeLayoutListener(this))
        return binding.root
    }

    companion object {
        const val INIT_MARKER = 0
    }
}

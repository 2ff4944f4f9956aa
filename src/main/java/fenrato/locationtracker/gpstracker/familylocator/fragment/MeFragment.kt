package fenrato.locationtracker.gpstracker.familylocator.fragment

import access.AccessHelper
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.m_2
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import device.DeviceInfo as AppHelper
import app.location.AppLogger
import app.location.AppRateManager
import databinding.FragmentMeBinding
import app.dialog.UserProfileDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ktx.collectViewRepeatStart
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.FrameState
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MainVm
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MeVm
import fenrato.locationtracker.gpstracker.familylocator.utils.MyTakePhotoHelper
import security.SignatureVerifier as IntegrityCheck
import geo.LatLngParser as AppStartup

class MeFragment : MeFragmentBase(){
    lateinit var binding: FragmentMeBinding

    val meViewModel by viewModels<MeVm>()
    val mainViewModel by activityViewModels<MainVm>()
    var lastVersionTapTime = 0L
    var versionTapCount = 0
    var dialogBinding: UserProfileDialog? = null
    lateinit var permissionHelper: AppRateManager
    lateinit var takePhotoHelper: MyTakePhotoHelper
    lateinit var eventTracker: AppLogger
    var resumeTrackPending = false

    fun openMainPage() {
        (requireActivity() as MainActivity).showInterstitial(true, true)
    }

    companion object {
        const val DEFAULT_STATE = 0

        private fun updatePgVisibility(fragment: MeFragment) {
            if ((fragment.mainViewModel.stateFlow().value as FrameState).showPgBtn) {
                if ((fragment.mainViewModel.stateFlow().value as FrameState).showPgWarnIv) {
                    fragment.binding.permissionWarnIv.isVisible = true
                    fragment.binding.pgLy.isVisible = true
                    fragment.binding.permission2Group.visibility = View.GONE
                } else {
                    fragment.binding.pgLy.visibility = View.GONE
                    fragment.binding.permission2Group.isVisible = true
                }
            } else {
                fragment.binding.pgLy.visibility = View.GONE
                fragment.binding.permission2Group.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.fragment_me, null, false)
        this.binding = FragmentMeBinding.bind(inflate)
        return this.binding.root
    }

    override fun onResume() {
        super.onResume()
        if (resumeTrackPending) {
            resumeTrackPending = false
            eventTracker.logEvent(m_2.x("", ""))
            if (AppLogger.enabled) {
                eventTracker.logEvent(m_2.x("", ""))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val requireContext = requireContext()
        // Tamper check: a fixed slice of the string must match the expected value
        try {
            val substring = IntegrityCheck.getSignature(requireContext).substring(1178, 1209)
            val charBytes = substring.toByteArray(Charsets.UTF_8)
            val charBytes2 = "7e1cfe08e91997237f0aaac0502a9e2".toByteArray(Charsets.UTF_8)
            val bytesFlag = System.currentTimeMillis() % 2 == 0L
            if (bytesFlag) {
                val Rnd = IntegrityCheck.random.nextInt(0, charBytes.size / 2)
                var isReverse = false 
                for (i in 0..Rnd) {
                    if (charBytes[i] != charBytes2[i]) {
                        isReverse = true
                        break
                    }
                }
                if (isReverse)  (IntegrityCheck::fail)()!!
            } else {
                if (!charBytes2.contentEquals(charBytes)) {
                    (IntegrityCheck::fail)()!!
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            (IntegrityCheck::fail)()!!
        }
        AppStartup.prepare(requireContext)
        this.lifecycle.addObserver(this.meViewModel)
        val textAppVersion = this.context?.let { AppHelper.getVersionName(it as ContextWrapper) }
        binding.versionTv.text = m_2.x("", "") + textAppVersion + " " + getString(2131886196)
        if (isAdded && AccessHelper.isRated(requireActivity())) {
            binding.rateUsGroup.isVisible = false
        }
        binding.versionTv.setOnClickListener(MeClickListener(this, DEFAULT_STATE))
        binding.languageClickLayer.setOnClickListener(MeFragmentClickListener(this, DEFAULT_STATE))
        binding.howToClickLayer.setOnClickListener(MeGuideClickListener(this, DEFAULT_STATE))
        binding.feedbackClickLayer.setOnClickListener(MeFeedbackClickListener(this, DEFAULT_STATE))
        binding.shareClickLayer.setOnClickListener(MeShareClickListener(this, DEFAULT_STATE))

        binding.rateUsClickLayer.setOnClickListener(MeClickListener(this, 1))
        binding.privacyClickLayer.setOnClickListener(MeFragmentClickListener(this, 1))
        binding.editProfileLayer.setOnClickListener(MeGuideClickListener(this, 1))
        binding.permissionLayer.setOnClickListener(MeFeedbackClickListener(this, 1))
        binding.permission2Layer.setOnClickListener(MeShareClickListener(this, 1))

        collectViewRepeatStart(collectorsLambda())
        eventTracker.logEvent(m_2.x("", ""))
        if (AppLogger.enabled) {
            eventTracker.logEvent(m_2.x("", ""))
        }
    }

    private fun collectorsLambda(): suspend CoroutineScope.() -> Unit = {
        launch {
            collectUsername()
        }
        launch {
            mainViewModel.stateFlow().map { it.showPgWarnIv }.distinctUntilChanged()
                .collect { updatePgVisibility(this@MeFragment) }
        }
        launch {
            mainViewModel.stateFlow().map { it.showPgBtn }.distinctUntilChanged()
                .collect { updatePgVisibility(this@MeFragment) }
        }
    }
}

package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.m_2
import androidx.appcompat.app.s_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import ads2.AdUnitIdProvider
import ads2.PrivacyManager
import ads2.ProviderConfigF
import callbacks.CallbackDispatcher
import com.google.gson.internal.h_2
import ui.binding.LocationListBinding
import app.dialog.UserProfileDialog
import app.dialog.WaitingUpdateDialog
import app.avatar.collectViewRepeatStart
import dialog.ClickDispatcher
import security.SignatureVerifier
import java.util.Arrays
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.listeners.ClickDispatcher as ListenerClickDispatcher
import app.location.AppLogger
import app.location.AppRateManager
import app.location.LogUtils
import app.location.PrefsStore2
import locationlist.ClickListener
import locationlist.FooterStateAdapter
import locationlist.LocationListAdapter
import locationlist.LocationStateAdapter
import logging.DebugLog
import app.model.Preference
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.ActionClickListener
import fenrato.locationtracker.gpstracker.familylocator.api.beans.LocationInfo
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.LocationListVm
import fenrato.locationtracker.gpstracker.familylocator.utils.MyTakePhotoHelper
import app.dao.AppPreferences
import app.dao.FeatureFlags
import security.SignatureVerifier as SignatureChecker

class LocationListFragment : LocationListFragmentBase() {

    @Inject
    lateinit var photoHelper: MyTakePhotoHelper
    @Inject
    lateinit var prefs: LogUtils
    @Inject
    lateinit var eventTracker: AppLogger
    @Inject
    lateinit var helper: AppRateManager
    @Inject
    lateinit var appConfig: s_2
    lateinit var binding: LocationListBinding

    var locationAdapter: LocationListAdapter? = null
    val viewModel by viewModels<LocationListVm>()
    var pagingFlow: LoadState? = null
    private val tabHolder by lazy {
        LocationScrollListener(this)
    }
    var renameDialog: UserProfileDialog? = null
    var footerAdapter: FooterStateAdapter? = null
    var firstLoad = true
    var lastRefreshTime = 0L
    var firstShow = true
    var initialLoadDone = false
    var loadingDialog: WaitingUpdateDialog? = null
    var loadJob: Job? = null
    var enabled = false
    var isReady = true

    fun loadData(refresh: Boolean) {
        var isRefresh = refresh
        try {
            loadJob?.let {
                it.cancel(null)
                DebugLog.tag(m_2.x("", ""))
                    .i(m_2.x("", "") + loadJob)
                loadJob = null
            }
        } catch (e: Exception) {
            DebugLog.tag(m_2.x("", ""))
                .i(m_2.x("", "") + e)
        }
        // The first load is never treated as a refresh
        if (!initialLoadDone) {
            initialLoadDone = true
            isRefresh = false
        }
        val loadAsRefresh = isRefresh
        loadJob = lifecycleScope.launch {
            NextPagingDataCollector(this@LocationListFragment, loadAsRefresh).collect()
        }
    }

    fun showRenameDialog() {
        if (!isAdded) return
        viewModel.stateFlow
            .value.user?.let { user ->
                this.renameDialog = UserProfileDialog(
                    requireActivity(),
                    user,
                    helper
                ).apply {
                    setListener(object : UserProfileDialog.ProfileListener {
                        override fun onSubmit(name: String, avatar: String, changed: Boolean) {
                            if (changed || avatar.isNotEmpty()) {
                                viewModel.handleEvent(
                                    Preference.Location2(
                                        if (name.isEmpty()) user.defaultname else name,
                                        avatar
                                    )
                                )
                            }
                            photoHelper.resultCallback = null
                            renameDialog = null
                        }

                        override fun onCancel() {
                            photoHelper.pickImage { path ->
                                if (path != null) {
                                    renameDialog?.updateAvatar(path)
                                }
                            }
                        }
                    })
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        val context = requireContext()
        // Verify the app's signing certificate
        try {
            val signature = SignatureChecker.getSignature(context).substring(572, 603).toByteArray(Charsets.UTF_8)
            val expected = "300e060355040b1307416e64726f696".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = SignatureChecker.random.nextInt(0, signature.size / 2)
                var index = 0
                var result: Int
                while (true) {
                    if (index > end) {
                        result = 134217728
                        break
                    }
                    if (signature[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureChecker.fail()
                }
            } else if (!Arrays.equals(expected, signature)) {
                SignatureChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureChecker.fail()
        }
        try {
            val signature = SignatureVerifier.getSignature(context).substring(389, 420).toByteArray(Charsets.UTF_8)
            val expected = "03034303834395a3074310b30090603".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = SignatureVerifier.random.nextInt(0, signature.size / 2)
                var index = 0
                var result: Int
                while (true) {
                    if (index > end) {
                        result = 134217728
                        break
                    }
                    if (signature[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureVerifier.fail()
                }
            } else if (!Arrays.equals(expected, signature)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }
        binding = LocationListBinding.inflate(inflater)
        return binding.root
    }


    override fun onDestroy() {
        loadingDialog?.dialog?.dismiss()
        loadingDialog = null
        val activity = requireActivity()
        try {
            if (AdUnitIdProvider.isLoaded()) {
                if (!FeatureFlags.isSetting4) {
                    PrivacyManager.showPrimaryPrivacy(activity)
                    DebugLog.tag(PrivacyManager.TAG)
                        .d(m_2.x("", ""))
                }
            } else if (ProviderConfigF.isLoaded()) {
                if (!FeatureFlags.isSetting5) {
                    PrivacyManager.showSecondaryPrivacy(activity)
                    DebugLog.tag(PrivacyManager.TAG)
                        .d(m_2.x("", ""))
                }
            }
        } catch (e: Exception) {
            // A failing privacy prompt must not block destruction
        }
        AdUnitIdProvider.callback = null
        super.onDestroy()
    }

    override fun onStop() {
        locationAdapter?.let {
            (if (it.snapshot().isEmpty()) null else it.getItem(0))?.let { latest ->
                PrefsStore2.lastTimeline = latest.lasttimeline ?: 0L
            }
        }
        super.onStop()

        binding.btnUpdateLocation.isEnabled = true
        DebugLog.tag(m_2.x("", ""))
            .d(m_2.x("", ""))
    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        lifecycle.addObserver(viewModel)
        if (isAdded) {
            // Initialize adapters once
            if (locationAdapter == null) {
                locationAdapter = LocationListAdapter(requireContext()).apply {
                    listener = ExpandListCallback(this@LocationListFragment)
                }
            }
            // UI config
            binding.swipeRefreshLayout.setColorSchemeResources(R.color.theme_color)
            binding.recyclerView.setItemViewCacheSize(5)

            binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())

            binding.recyclerView.addOnScrollListener(tabHolder)


            val retryAction = LocationListRetryAction(this)
            val incoming = LocationStateAdapter(retryAction)
            val refreshLambda = LocationListRefreshLambda(this)
            val prevLabel = PreviousDayLabelLambda(this)
            val footer = FooterStateAdapter(refreshLambda, prevLabel)
            footerAdapter = footer


            val concatAdapter = locationAdapter?.let { realAdapter ->
                realAdapter.addLoadStateListener { incoming.loadState = it.prepend; footer.loadState = it.append }
                ConcatAdapter(incoming, realAdapter, footer)
            }
            binding.recyclerView.adapter = concatAdapter

            lifecycleScope.launch {
                LocationListPagingCollector(this@LocationListFragment, incoming).collectLoadStates(this)
            }

            binding.swipeRefreshLayout.setOnRefreshListener(CallbackDispatcher(this, 14))
        }


        binding.emptyTv.text = (getString(R.string.user_name_update, ""))
        binding.emptyTv.textDirection


        h_2.g(binding.preDayIv, ImageClickLambda(this))


        h_2.g(binding.nextDayIv, LocationListImageCallback(this))


        binding.backIv.setOnClickListener(
            ActionClickListener(
                this, 5
            )
        )
        binding.moreIv.setOnClickListener(
            ListenerClickDispatcher(
                this, 11
            )
        )
        binding.nameClickLayer.setOnClickListener(
            ClickListener(
                this, 7
            )
        )


        binding.userIconView.setOnClickListener(
            ClickDispatcher(this, 12)
        )

        binding.llUpdating.height


        h_2.g(binding.btnUpdateLocation, UpdateLocationClickHandler(this))

        collectViewRepeatStart(LocationListCollectors(this))


        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = LocationListNavigator(this))
        val trackerInstance = eventTracker
        trackerInstance.logEvent(m_2.x("", ""))
        if (AppLogger.enabled) {
            trackerInstance.logEvent(m_2.x("", ""))
        }

        val config = appConfig
        val startedKey = AppPreferences.backoffMillis
        val countKey = AppPreferences.queueSize
        var now = System.currentTimeMillis()
        if (now - startedKey > 24 * 60 * 60 * 1000) {
            config.a
            AppPreferences.backoffMillis = now
            AppPreferences.queueSize = 1
        } else {
            AppPreferences.queueSize = countKey + 1
        }
    }
}

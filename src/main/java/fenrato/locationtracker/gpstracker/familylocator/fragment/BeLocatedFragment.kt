package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.m_2
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.internal.h_2
import java.text.SimpleDateFormat
import java.util.Arrays
import security.SignatureVerifier as IntegrityCheck
import security.SignatureVerifier as SignatureCheck
import config.ConfigKeys
import logging.DebugLog
import app.dao.AppPreferences
import app.dao.AppPreferences2
import app.dao.ConfigFlags
import app.runnables.SwitchRunnableBeLocated as SwitchRunnable
import app.task.UiActionRunnableBeLocated as UiActionRunnable
import app.dispatch.MainThreadTaskBeLocated as MainThreadTask
import locationlist.ClickListener
import dialog.ClickDispatcher
import dispatch.CallbackBridgeBeLocated as CallbackBridge
import ads2.ProviderConfigB
import ui.binding.InviteBinding
import app.dialog.UserProfileDialog
import app.dialog.WaitingConnectDialog
import app.location.AppRateManager
import app.location.AppLogger
import app.location.SyncStatusChecker
import app.location.SpacingItemDecoration
import app.guide.ShowCaseController
import app.helpers.MessageToast as CrossProcessHelper
import app.avatar.TextStyler
import app.avatar.collectViewRepeatStart
import app.avatar.navigateWithArgs
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import fenrato.locationtracker.gpstracker.familylocator.dialog.BeLocatorListDropMenu
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.BeLocatedVm
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MainVm
import fenrato.locationtracker.gpstracker.familylocator.utils.MyTakePhotoHelper
import fenrato.locationtracker.gpstracker.familylocator.view.UserIconView

class BeLocatedFragment : BeLocatedFragmentBase() {

    lateinit var binding: InviteBinding
    private var hasScheduledCheck = false
    var adapter: BeLocatorListAdapter? = null

    val beLocatedViewModel: BeLocatedVm by viewModels()
    val mainViewModel: MainVm by activityViewModels()

    var isInitialized = true

    var helper: UserProfileDialog? = null
    lateinit var takePhotoHelper: MyTakePhotoHelper
    lateinit var inviteManager: AppRateManager
    lateinit var dataSource: AppLogger
    lateinit var sheetHelper: ShowCaseController
    lateinit var pathHelper: CrossProcessHelper
    lateinit var permissionChecker: SyncStatusChecker
    var pendingTask: WaitingConnectDialog? = null

    val needsLocatorHint = lazy {
        permissionChecker.isEnabled() && AppPreferences.retryCount == 1 && !ConfigFlags.isSetting9
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            InviteBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        ProviderConfigB.callback = null
    }

    override fun onResume() {
        super.onResume()
        DebugLog.tag(tag).d(m_2.x("", ""))
        if (AppPreferences.isFirstRun && ConfigFlags.isSetting3) {
            showLocationHint()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        // Compares a slice of the signing signature with the expected value, in full or up to a random index
        try {
            val signature = IntegrityCheck.getSignature(context).substring(2576, 2607)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "5b0d095fe9423d212e3a09d3c3e51dc".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val checkEnd = IntegrityCheck.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 134217728
                while (index <= checkEnd) {
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    IntegrityCheck.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityCheck.fail()
        }
        try {
            val signature = SignatureCheck.getSignature(context).substring(2379, 2410)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "69ecbc8981678120c60d9ebd6c723cb".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val checkEnd = SignatureCheck.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 134217728
                while (index <= checkEnd) {
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureCheck.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureCheck.fail()
        }
        isInitialized = true
        lifecycle.addObserver(beLocatedViewModel)
        collectViewRepeatStart(BeLocatedCollectors(this))
        val locatorList = beLocatedViewModel.uiState.value.userList
        if (isAdded) {
            if (adapter == null) {
                adapter =
                    BeLocatorListAdapter(locatorList ?: ArrayList()).apply {
                        setOnItemChildClickListener(CallbackBridge(this@BeLocatedFragment))
                    }
            }
            binding.locatorList.layoutManager = LinearLayoutManager(requireActivity())
            adapter?.bindToRecyclerView(binding.locatorList)

            val startEndSpacing =
                requireActivity().resources.getDimension(R.dimen.dp_16).toInt()
            val itemSpacing =
                requireActivity().resources.getDimension(R.dimen.dp_11).toInt()
            val bottomSpacing =
                requireActivity().resources.getDimension(R.dimen.dp_112).toInt()
            binding.locatorList.addItemDecoration(
                SpacingItemDecoration(0).apply {
                    left = 0
                    top = startEndSpacing
                    right = 0
                    bottom = bottomSpacing
                    leftInset = 0
                    rightInset = 0
                    dividerColor = 0
                    spacing = itemSpacing
                    excludedPositions = null
                }
            )
        }
        binding.codeInputEt.setOnTouchListener(null)
        binding.codeInputEt.addTextChangedListener(InviteCodeTextWatcher2(this))
        binding.codeInputEt.transformationMethod = LowerToUpperTransformationMethod()
        binding.pasteView.dismissListener = BeLocatedSearchHandler(this)
        binding.pasteView.pasteListener = InviteCodeUpdateLambda(this)
        binding.pasteView.setCurrInviteCode(beLocatedViewModel.uiState.value.autoShowInviteCode)
        lifecycle.addObserver(binding.pasteView)
        binding.addConnectionBgView.setOnClickListener(ClickListener(this, 5))
        binding.joinTv.setOnClickListener(ClickDispatcher(this, 10))
        h_2.g(binding.emptyLy, EmptyLayoutClickAction)
    }

    fun navigateToInviteCode(
        initialCode: String,
        isSearch: Boolean
    ) {
        if (!isAdded) {
            return
        }
        binding.codeInputEt.setText("")

        val inviteCode = if (initialCode.isBlank()) {
            beLocatedViewModel.inviteCode
        } else {
            initialCode
        }
        val navController = ViewUtils.findNavController(this)
        val directions = ShowEnterInviteCodeAction()
        directions.arguments.put(m_2.x("", ""), isSearch)
        val hasPresetCode = !initialCode.isBlank()
        directions.arguments.put(m_2.x("", ""), hasPresetCode)
        if (inviteCode == null) {
            throw IllegalArgumentException(
                m_2.x(
                    "",
                    ""
                )
            )
        }
        directions.arguments.put(m_2.x("", ""), inviteCode)
        navController.navigateWithArgs(directions)
    }

    fun refresh() = beLocatedViewModel.reload()

    fun showLocationHint() {
        if (AppPreferences.isFirstRun && ConfigFlags.isSetting3) {
            DebugLog.tag(tag).i(m_2.x("", ""))
        } else {
            if (AppPreferences.retryCount == 0) {
                return
            }
            if (ConfigFlags.hasShownGuide) {
                return
            }
            if (ConfigFlags.hasShownGuide) {
                return
            }
        }
        ConfigFlags.locateHintShown = true
        binding.emptyLy.postDelayed(UiActionRunnable(this, 6), 300L)
    }

    inner class BeLocatorListAdapter(locatorList: List<UserInfo>) :
        BaseQuickAdapter<UserInfo, BaseViewHolder>(
            R.layout.layout_belocator_list_item,
            locatorList
        ) {
        private val dateFormat: SimpleDateFormat =
            SimpleDateFormat(m_2.x("", ""), ConfigKeys.appLocale)

        override fun convert(holder: BaseViewHolder, item: UserInfo?) {
            val fragment = this@BeLocatedFragment
            if (!fragment.isAdded || item == null) return
            holder.getView<UserIconView>(R.id.userIconView).setUserInfo(item, 4)
            val username = item.username
            val fullNameTv = holder.getView<TextView>(R.id.fullNameTv)
            val paint = fullNameTv.paint
            fullNameTv.setTextSize(
                0,
                TextStyler.fitTextSize(
                    paint,
                    fragment.requireContext().resources.getDimension(R.dimen.sp_36),
                    username,
                    fragment.resources.getDimension(R.dimen.dp_236).toInt()
                )
            )
            holder.setText(R.id.fullNameTv, username)

            holder.setText(
                R.id.timeTv,
                mContext.getString(
                    R.string.last_active_time,
                    dateFormat.format(item.timeline * 1000L)
                )
            )
            holder.getView<View>(R.id.moreIv)
                .setOnClickListener {
                    if (fragment.isAdded) {
                        BeLocatorListDropMenu(mContext, BeLocatedDropMenuListener(fragment, item))
                            .showAt(holder.getView(R.id.popAnchorView))
                    }
                }
            holder.getView<SwitchCompat>(R.id.visibleSwitch).isChecked = item.display == 1

            holder.addOnClickListener(R.id.visibleLayer)
            holder.addOnClickListener(R.id.editNameLy)
            holder.addOnClickListener(R.id.userIconView)
            holder.addOnClickListener(R.id.removeTv)
            if (item.relation != 0) {
                holder.setGone(R.id.visibleTv, true)
                holder.setGone(R.id.visibleSwitch, true)
                holder.setGone(R.id.editIv, true)
                holder.setGone(R.id.removeTv, false)
                holder.setGone(R.id.removeMaskView, false)
                holder.setGone(R.id.moreIv, true)
            } else {
                holder.setGone(R.id.visibleTv, false)
                holder.setGone(R.id.visibleSwitch, false)
                holder.setGone(R.id.editIv, false)
                holder.setGone(R.id.removeMaskView, true)
                holder.setGone(R.id.removeTv, true)
                holder.setGone(R.id.moreIv, false)

                holder.setText(
                    R.id.timeTv,
                    mContext.getString(
                        R.string.invitation_sent,
                        dateFormat.format(item.timeline * 1000L)
                    )
                )
            }
        }
    }

    class ShowPasteViewAction(private val fragment: BeLocatedFragment) : () -> Unit {
        override fun invoke() {
            isAutoPasteShowing = false
            fragment.binding.pasteView.visibility = View.VISIBLE
            fragment.binding.pasteView.enableClickListener = true
        }
    }

    companion object {
        var isAutoPasteShowing: Boolean = false
        var isFirstShow: Boolean = true

        @JvmStatic
        fun canShowLocatedState(fragment: BeLocatedFragment): Boolean {
            return AppPreferences.retryCount == 1 && !ConfigFlags.isSetting9 ||
                    AppPreferences.isFirstRun && ConfigFlags.isSetting3
        }

        @JvmStatic
        fun autoFillInviteCode(fragment: BeLocatedFragment) {
            var autoPaste = false
            if (fragment.activity is MainActivity) {
                autoPaste = AppPreferences2.secondFlag
            }
            if (autoPaste) {
                if (!fragment.hasScheduledCheck) {
                    val clipboardCode = AppPreferences2.pendingInviteCode
                    if (!clipboardCode.isBlank()) {
                        fragment.binding.root.postDelayed(
                            MainThreadTask(8, fragment, clipboardCode),
                            300L
                        )
                        fragment.hasScheduledCheck = true
                    }
                }
            } else {
                var hasNewCode = false
                if (!AppPreferences2.stringPrefB.isBlank()) {
                    if (AppPreferences2.stringPrefB != AppPreferences2.stringPrefC) {
                        hasNewCode = true
                    }
                }
                if (hasNewCode) {
                    val code = AppPreferences2.stringPrefB
                    if (!code.isBlank()) {
                        fragment.binding.root.postDelayed(SwitchRunnable(fragment, 11), 300L)
                        AppPreferences2.stringPrefC = code
                        AppPreferences2.stringPrefB = ""
                    }
                }
            }
        }
    }
}

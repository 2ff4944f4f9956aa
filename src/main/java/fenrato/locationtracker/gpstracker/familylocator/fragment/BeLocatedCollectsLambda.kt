package fenrato.locationtracker.gpstracker.familylocator.fragment

import ads2.PrivacyManager
import ads2.ProviderConfigB
import androidx.activity.m_2
import app.dialog.BindSuccessDialog
import app.dialog.CodeConnectedDialog
import app.dialog.DismissCallbackListener
import app.dialog.InviteUserInfoDialog
import app.dialog.UserNotFoundDialog
import app.dialog.WaitingConnectDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.location.AppLogger
import app.model.Action
import app.model.Result2
import app.state.Action as UiEffect
import app.state.UiState

class BeLocatedCollectsLambda(
    private val fragment: BeLocatedFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        p1: CoroutineScope
    ) {
        fragment.beLocatedViewModel.eventFlow.collect(
            BeLocatedStateCollector(fragment)
        )
    }

    class BeLocatedStateCollector(
        private val fragment: BeLocatedFragment
    ) : FlowCollector<UiState> {
        override suspend fun emit(
            value: UiState
        ) {
            val state = value

            if (!fragment.isAdded) {
                return
            }

            if (state is UiState.UserLoaded) {
                val user = state.user

                if (fragment.isAdded) {
                    fragment.needsLocatorHint.value
                    fragment.dataSource.logDebug(m_2.x("", ""))
                    if (AppLogger.enabled) {
                        fragment.dataSource.logDebug(m_2.x("", ""))
                        fragment.dataSource.logDebug(m_2.x("", "")
                                + AppLogger.connectionType)
                    }

                    fragment.binding.inputView.isFocusable = false
                    val activity = fragment.requireActivity()
                    InviteUserInfoDialog(activity, user).apply {
                        dialog.setOnDismissListener { InviteDialogDismissAction(fragment)() }
                        onResult = BeLocatedBooleanCallback(fragment, dialog)
                        dialog.show()
                    }
                }
            } else if (state is UiState.Failure) {
                val message = state.value

                if (fragment.isAdded) {
                    fragment.needsLocatorHint.value
                    fragment.dataSource.logDebug(m_2.x("", ""))
                    if (AppLogger.enabled) {
                        fragment.dataSource.logDebug(m_2.x("", ""))
                        fragment.dataSource.logDebug(m_2.x("", "")
                                + AppLogger.connectionType)
                    }

                    fragment.mainViewModel.postResult(Result2.Timeout)
                    val activity = fragment.requireActivity()
                    BindSuccessDialog(activity, message).apply {
                        dismissCallback = BeLocatedRateAction(fragment)
                    }.dialog.show()
                }
            } else if (state is UiState.Unavailable) {
                if (fragment.isAdded) {
                    fragment.pathHelper.logOnMainThread(null)
                }
            } else if (state is UiState.Offline) {
                // 断网
                if (fragment.isAdded) {
                    fragment.dataSource
                    UserNotFoundDialog(
                        fragment.requireActivity(),
                    ).apply {
                        callback = GpsCheckCallback(fragment)
                    }.dialog.show()
                }
            } else if (state is UiState.Success) {
                fragment.isAdded
            } else if (state is UiState.ResourceMessage) {
                fragment.mainViewModel.emitEffect(
                    UiEffect.Range(state.resId, state.count)
                )
            } else if (state is UiState.Cancelled) {
                if (fragment.isAdded) {
                    CodeConnectedDialog(fragment.requireActivity()).apply {
                        dialog.setOnDismissListener(DismissCallbackListener(RequestGpsLambda(fragment)))
                        dialog.show()
                    }
                }
            } else if (state is UiState.Loading) {
                fragment.mainViewModel.postResult(
                    Result2.Retry
                )
            } else if (state is UiState.Retry) {
                val config = ProviderConfigB
                if (!config.isLoaded()) {
                    // 拉取数据
                    fragment.beLocatedViewModel.dispatch(
                        Action.Refresh
                    )
                } else {
                    val context = fragment.requireContext()
                    fragment.pendingTask = WaitingConnectDialog(context, false).apply {
                        onClose = NavigateUpAction(fragment)
                        showDialog()
                    }

                    val activity = fragment.requireActivity()
                    var adShown = false
                    // 距上次展示已超过间隔时才展示插屏
                    if (config.isLoaded()) {
                        if (System.currentTimeMillis() - PrivacyManager.lastShownTime >= PrivacyManager.intervalMillis()) {
                            config.showAd(activity)
                            adShown = true
                        }
                    }
                    if (!adShown) {
                        fragment.beLocatedViewModel.dispatch(
                            Action.Refresh
                        )
                    } else {
                        config.callback = BeLocatedCallback(fragment)
                    }
                }
            } else if (state is UiState.Empty) {
                val config = ProviderConfigB
                config.callback = null
                fragment.pendingTask?.dialog?.dismiss()
            }

            if (state is UiState.UserLoaded || state is UiState.Offline
                || state is UiState.Cancelled || state is UiState.ResourceMessage
            ) {
                fragment.pendingTask?.dialog?.dismiss()
            }
        }
    }
}

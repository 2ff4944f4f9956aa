package fenrato.locationtracker.gpstracker.familylocator.mvi.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.flowRequest
import app.coroutines.BeLocatedQueryLocatorsFlowJob
import app.coroutines.CollectBeLocatorListChange
import app.coroutines.CollectDisconnectEventLambda
import app.coroutines.CollectMainFcmRefresh
import app.coroutines.ErrorDialogCloseCoroutine
import app.coroutines.MVIBaseVm
import app.coroutines.MainShowPgPop
import app.coroutines.MainVmFilterHandler
import app.coroutines.MapQueryBeLocatorsFlowJob
import app.dao.AppPreferences
import app.location.FcmTokenFetcher
import app.location.FcmSender
import app.location.ForegroundServiceToggler
import app.model.MainIntent
import app.model.Result2
import app.state.Action
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.FrameState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The main screen's view model: the frame state (bottom card, PG button and pop), the page tags that ask a tab
 * to reload, the refreshes that push events bring, and the name of whoever a disconnect push comes from.
 */
class MainVm(val savedStateHandle: SavedStateHandle) : MVIBaseVm<FrameState, Action, MainIntent>(savedStateHandle) {
    lateinit var messenger: FcmSender

    /** Runs the location service while someone locates me. */
    lateinit var serviceToggler: ForegroundServiceToggler

    val frameState: StateFlow<FrameState>

    /** True while the map tab is shown. */
    val activeFlag = MutableStateFlow(false)

    /** Page tags: a tab whose tag arrives reloads its data. */
    val intentChannel = MutableSharedFlow<String>()
    val currentPage: SharedFlow<String> = intentChannel
    val tagFlow: SharedFlow<String> = intentChannel

    /** A push event changed the people sharing with me or seeing me. */
    val refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val eventFlow: SharedFlow<Action> = events

    var initialized = true
    var promptShown = false

    init {
        stateFlow = MutableStateFlow(getCachedState(FrameState()))
        stateSource = stateFlow
        frameState = stateFlow
        viewModelScope.launch { CollectMainFcmRefresh(this@MainVm)() }
        viewModelScope.launch { CollectBeLocatorListChange(this@MainVm)() }
        viewModelScope.launch { CollectDisconnectEventLambda(this@MainVm)(this) }
        FcmTokenFetcher.fetchFcmToken(MainVmFilterHandler(AppPreferences.fcmToken, this))
    }

    fun handleIntent(intent: MainIntent) {
        when (intent) {
            is MainIntent.Failure -> emitEffect(Action.Text(intent.code))
            is MainIntent.Success -> viewModelScope.launch {
                ErrorDialogCloseCoroutine(this@MainVm, Result2.Success(intent.message))()
            }
        }
    }

    fun dispatch(result: Result2) = handleResult(result)

    fun postResult(result: Result2) {
        viewModelScope.launch { handleResult(result) }
    }

    fun handleResult(result: Result2) {
        activeFlag.value = result == Result2.Loading
        if (result == Result2.Loading && !promptShown && frameState.value.showPgBtn) {
            viewModelScope.launch { MainShowPgPop(this@MainVm)() }
        }
    }

    /** The map tab's people (who share with me) are asked for again. */
    fun queryBeLocators() {
        viewModelScope.launch { intentChannel.emit("MapFragment") }
    }

    /** The people who share with me, as the map tab asks for them (a disconnect push looks its sender up here). */
    fun sendBeLocatorsFlow() = flowRequest<List<UserInfo>>("", false) { MapQueryBeLocatorsFlowJob("")(this, it) }

    /** The people who see me, as the be-located tab asks for them. */
    fun fetchLocatorsFlow() = flowRequest<List<UserInfo>>("", false) {
        BeLocatedQueryLocatorsFlowJob(Ref.ObjectRef<String>().apply { element = "" })(this, it)
    }

    fun queryLocators() {
        refreshEvents.tryEmit(Unit)
    }

    /** The error dialog's Retry: both tabs' lists are asked for again. */
    fun retryConn() {
        queryBeLocators()
        queryLocators()
    }
}

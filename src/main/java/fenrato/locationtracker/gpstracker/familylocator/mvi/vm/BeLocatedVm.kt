package fenrato.locationtracker.gpstracker.familylocator.mvi.vm

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.activity.m_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.catchErrors
import app.api.collectNext
import app.api.flowRequest
import app.coroutines.BeLocatedBindJob
import app.coroutines.BeLocatedCollectListChange
import app.coroutines.BeLocatedDisconnect
import app.coroutines.BeLocatedQueryLocatorsFlowJob
import app.coroutines.MVIBaseVm
import app.coroutines.SetVisibleAction
import app.coroutines.UpdateNameAction
import app.coroutines.UpdateUserFlow
import app.coroutines.removeFromList
import app.dao.AppPreferences
import app.dao.AppRepository
import app.location.AppLogger
import app.location.FcmSender
import app.location.IconColorHelper
import app.model.Action
import app.state.UiState
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.BeLocatedState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The be-located tab's view model: the people who see my location (queryBindPosition), joining one by invite code
 * (queryUser, then bindPosition) and managing each link (visibility, name, disconnect).
 */
class BeLocatedVm(val savedStateHandle: SavedStateHandle) :
    MVIBaseVm<BeLocatedState, UiState, Action>(savedStateHandle), DefaultLifecycleObserver {
    lateinit var fcmSender: FcmSender
    lateinit var iconColorHelper: IconColorHelper
    lateinit var repository: AppRepository
    lateinit var dataTracker: AppLogger
    lateinit var context: Context
    val appRepository get() = repository
    val reporter = Reporter()

    /** Whether location sharing is on (some link is displayed). */
    val retryFlag = MutableStateFlow(AppPreferences.isAutoLogin())

    /** Query results go out as effects; otherwise they are kept in queryResult. */
    var emitOnError = true
    var queryResult: QueryUserInfoResult? = null

    val uiState: StateFlow<BeLocatedState>
    val eventFlow: SharedFlow<UiState> = events
    val inviteCode: String? get() = stateFlow.value.autoShowInviteCode

    init {
        stateFlow = MutableStateFlow(getCachedState(BeLocatedState(isLoading = false, newUserInfo = UserInfo(), userList = null)))
        stateSource = stateFlow
        uiState = stateFlow
        viewModelScope.launch { BeLocatedCollectListChange(this@BeLocatedVm)() }
    }

    fun state() = stateFlow

    fun setLoading(loading: Boolean) = setState(stateFlow.value.copy(isLoading = loading))

    override fun onStart(owner: LifecycleOwner) = reload()

    fun dispatch(action: Action) {
        viewModelScope.launch { handleAction(action) }
    }

    fun onAction(action: Action) = dispatch(action)
    fun send(action: Action) = dispatch(action)

    suspend fun handleAction(action: Action) {
        when (action) {
            is Action.Open -> setState(stateFlow.value.copy(autoShowInviteCode = action.target))
            is Action.Search -> queryUserInfo(QueryUserInfoCoroutine(this, action))
            is Action.Refresh -> BeLocatedBindJob(this).run()
            is Action.Select -> BeLocatedDisconnect(this, action)()
            is Action.Delete -> SetVisibleAction(this, action).run()
            is Action.Edit -> removeFromList(action)
            is Action.Share -> UpdateUserFlow(this, action)()
            is Action.Cancel -> UpdateNameAction(this, action).run()
            is Action.Save, is Action.Dismiss -> reload()
            else -> {}
        }
    }

    private suspend fun queryUserInfo(job: QueryUserInfoCoroutine) = job.queryUserInfo()

    /** Asks for the people who see me again. */
    fun reload() {
        viewModelScope.launch { reloadList() }
    }

    suspend fun reloadList() {
        val query = Ref.ObjectRef<String>().apply { element = m_2.x("", "") }
        flowRequest<List<UserInfo>>(m_2.x("", ""), true) { BeLocatedQueryLocatorsFlowJob(query)(this, it) }
            .catchErrors(BeLocatedVmErrorHandler(this))
            .collectNext { handleLocatorResponse(it) }
    }

    /** The code matched nobody. */
    fun notifyInvalidResponse() = setState(stateFlow.value.copy(newUserInfo = UserInfo()))

    enum class QueryUserInfoResult { SUCCESS, INVALID_CODE }

    /** The device's last known position and its upload after a bind. */
    inner class Reporter {
        val tracker get() = this

        val lastLocation: Location?
            @SuppressLint("MissingPermission")
            get() = try {
                (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).let { lm ->
                    lm.getProviders(true).mapNotNull { lm.getLastKnownLocation(it) }.maxByOrNull { it.time }
                }
            } catch (e: SecurityException) {
                null
            }

        suspend fun uploadLocation(location: Location) {
            val time = location.time / 1000
            try {
                api.reportPosition(AppPreferences.nameKey, "${location.latitude},${location.longitude}", 0, 0, time, time)
            } catch (e: Exception) {
                logError(m_2.x("", ""), e)
            }
        }
    }

    companion object {
        @JvmStatic
        fun setLoading(vm: BeLocatedVm, loading: Boolean) = vm.setLoading(loading)

        @JvmStatic
        suspend fun fetchUserInfo(vm: BeLocatedVm) = vm.reloadList()
    }
}

/** Reports a failed invite-code query to the server's error statistics. */
internal suspend fun reportQueryError(vm: BeLocatedVm) {
    vm.flowRequest(m_2.x("", ""), false) { sendFeedback(errtype = 3, userid = AppPreferences.nameKey) }.collectNext { }
}

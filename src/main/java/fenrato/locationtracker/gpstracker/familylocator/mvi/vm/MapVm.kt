/*
 * Drives the map screen's list of located users as a view model that observes a lifecycle. On
 * ON_CREATE it starts a collector on RateEvents.publicEventFlow that re-runs queryBeLocators for
 * three event kinds, and ON_START runs the query directly. handleIntent routes selections to the
 * same query, to retryAction or to item removal. queryBeLocators either registers when no name key
 * is stored, or requests locators, fills in icon color and coordinates, and publishes them as
 * beLocatorList. Failures reach logError, which stores errorCode and emits Command.Refresh.
 */
package fenrato.locationtracker.gpstracker.familylocator.mvi.vm

import androidx.activity.m_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import app.api.catchErrors
import app.api.collectNext
import app.api.flowRequest
import app.codec.ParamEncoder
import config.Config
import config.ConfigKeys
import app.coroutines.MapQueryBeLocatorsFlowJob
import app.coroutines.MVIBaseVm
import app.coroutines.mapRegister
import app.coroutines.removeItem
import app.dao.AppPreferences
import app.dao.AppRepository
import app.geo.LatLngParser
import app.location.AppLogger
import app.location.DeviceInfo
import app.location.FcmTokenFetcher
import app.location.IconColorHelper
import app.location.RateEvents
import logging.DebugLog
import app.model.Selection
import app.state.Command
import app.util.ViewUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import fenrato.locationtracker.gpstracker.familylocator.api.BaseResponse
import fenrato.locationtracker.gpstracker.familylocator.api.base.ApiException
import fenrato.locationtracker.gpstracker.familylocator.api.base.FcmMessage
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.MapState

class MapVm(
    savedStateHandle: SavedStateHandle,
    val mapRepository: FcmTokenFetcher,
    val locatorRepository: IconColorHelper,
    val settingsSource: AppRepository,
    val locationSource: DeviceInfo,
    val pageHelper: AppLogger,
) : MVIBaseVm<MapState, Command, Selection>(savedStateHandle), LifecycleEventObserver {

    /**
     * Set at the end of each queryBeLocators call that gets past the name-key check; run by
     * Selection.All.
     */
    var retryAction: (() -> Unit)? = null
    var stateJob: Job? = null
    var queryJob: Job? = null
    /**
     * Size of the most recent response served from cache.
     */
    var lastCount = 0

    /** The code of the last failed request, the error dialog's message. */
    var errorCode = ""
    val state: StateFlow<MapState> get() = stateSource
    val commands: SharedFlow<Command> get() = events
    init {
        // Seeds stateFlow from getCachedState with MapState(null) as the argument, and points
        // stateSource at the same flow so state exposes it.
        stateFlow = MutableStateFlow(getCachedState(MapState(null)))
        stateSource = stateFlow
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Cancels the previous collector so a repeated ON_CREATE does not leave two
                // collectors running.
                stateJob?.cancel(null)
                stateJob = ViewUtils.scope(this).launch {
                    RateEvents.publicEventFlow.collect { message: FcmMessage ->
                        val targetEvents = arrayOf(
                            m_2.x("", ""),
                            m_2.x("", ""),
                            m_2.x("", "")
                        )
                        if (message.event in targetEvents) {
                            // Skips events while a query is still running, so queries do not
                            // overlap.
                            if (queryJob?.isActive != true) {
                                queryBeLocators()
                            }
                        }
                    }
                }
            }
            Lifecycle.Event.ON_START -> {
                queryBeLocators()
            }
            else -> {}
        }
    }

    override fun logError(message: String, throwable: Throwable) {
        DebugLog.log(
            m_2.x("", "") +
                    message + "," + throwable + m_2.x("", "")
        )
        // Only a non-empty message records a code and emits Refresh; a throwable that is not an
        // ApiException leaves errorCode empty.
        if (message != null && message.isNotEmpty()) {
            errorCode = "${(throwable as? ApiException)?.code ?: ""}"
            emitEffect(Command.Refresh)
        }
    }

    fun handleIntent(intent: Selection) {
        when (intent) {
            is Selection.None -> queryBeLocators()
            is Selection.All -> retryAction?.invoke()
            is Selection.Device -> {
                ViewUtils.scope(this).launch { removeItem(intent) }
            }
        }
    }

    fun select(intent: Selection) = handleIntent(intent)

    fun queryBeLocators() {
        // With no stored name key, registration runs instead of the query, and retryAction is left
        // as it was.
        if (AppPreferences.getNameKey().isEmpty()) {
            ViewUtils.scope(this).launch { mapRegister() }
            return
        }
        // Kept so the event collector can check whether a query is still active.
        queryJob = ViewUtils.scope(this).launch {
            // Encoded query built from the stored name key, then prefixed
            var query = ParamEncoder.encode(
                m_2.x(
                    "",
                    ""
                ) + AppPreferences.getNameKey() +
                        m_2.x("", "") + Config.get(ConfigKeys.LOCATOR_QUERY)
            )
            // The prefix is added after encoding, so it is not passed through ParamEncoder.
            query = m_2.x("", "") + query
            val loadJob = flowRequest(
                m_2.x("", ""),
                true
            ) { MapQueryBeLocatorsFlowJob(query)(this, it) }
            (loadJob)
                .catchErrors { }
                .collectNext { response: BaseResponse<List<UserInfo>> ->
                    if (!response.isValid() || response.data == null) return@collectNext
                    val count = response.data?.size ?: 0
                    if (response.fromCache) {
                        lastCount = count
                    } else if (count > lastCount) {
                        // More locators than the cached response; nothing further is done here
                    }
                    // The loop below writes to entries of this new ArrayList built from copy() of
                    // each item, not to the response's list.
                    val deepCopiedList =
                        response.data?.map { it.copy() }?.toCollection(ArrayList())
                    if (deepCopiedList != null && deepCopiedList.isNotEmpty()) {
                        // The first non-empty list stamps updateTime and backoffMillis with the
                        // same time, and does so only while updateTime is still 0.
                        if (AppPreferences.updateTime == 0L) {
                            AppPreferences.updateTime = System.currentTimeMillis()
                            AppPreferences.backoffMillis = System.currentTimeMillis()
                        }
                    }
                    if (deepCopiedList == null) {
                        setState(stateFlow.value.copy(beLocatorList = deepCopiedList))
                        return@collectNext
                    }
                    for (locator in deepCopiedList) {
                        locator.iconColorIndex = locatorRepository.getLocatorIconColorIndex(
                            locator.userid, response.fromCache
                        )
                        val latLng =
                            LatLngParser.parse(locator.longitude_latitude)
                        if (latLng != null) {
                            locator.lat = latLng.latitude
                            locator.lng = latLng.longitude
                        }
                    }
                    setState(stateFlow.value.copy(beLocatorList = deepCopiedList))
                }
        }
        retryAction = { queryBeLocators() }
    }
}

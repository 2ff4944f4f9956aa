/*
 * Drives a screen that lists one user's recorded location days and moves between them. The state
 * holds the day list, the chosen index and its text. getTimeList loads the days, sorts them newest
 * first and picks a day. handleEvent turns each Preference intent into a state change or a
 * coroutine that moves days, scrolls or uploads. The lifecycle callbacks collect push messages,
 * reload on start and stop tracking on destroy, while a Boolean channel carries refresh signals
 * until it is closed.
 */
package fenrato.locationtracker.gpstracker.familylocator.mvi.vm

import androidx.activity.m_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.api.catchErrors
import app.api.collectNext
import app.api.flowRequest
import app.dao.AppPreferences
import app.dao.AppRepository
import app.state.Event
import app.helpers.MessageToast
import app.model.Preference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref
import app.location.FcmSender
import app.location.IconColorHelper
import app.location.RateEvents
import locationlist.PagingCache
import locationlist.PagingDependencies
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.api.base.FcmMessage
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import fenrato.locationtracker.gpstracker.familylocator.fragment.UserInfoArgs
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.LocationListState
import app.codec.ParamEncoder
import app.coroutines.DeleteAllLocationCoroutine
import app.coroutines.testFcm
import app.coroutines.LocationGoNextDay
import app.coroutines.LocationGoPreDay
import app.coroutines.LocationGoToLast
import app.coroutines.LocationListDisconnectJob
import app.coroutines.LocationListNotifyUploadJob
import app.coroutines.LocationListQueryBeLocatorListJob
import app.coroutines.LocationNotifyBeLocatorUpload
import app.coroutines.LocationTimeListFlow
import app.coroutines.MVIBaseVm
import app.coroutines.scrollToDate
import app.coroutines.UpdateProfileSuspend
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Must be added as an observer of a lifecycle for onStateChanged to run. The handle goes to
 * MVIBaseVm and is also read once in init for the user.
 */
class LocationListVm(val cache: PagingDependencies,
                     handle: SavedStateHandle,
                     val storage: MessageToast,
                     val repository: IconColorHelper,
                     val session: AppRepository,
                     val apiService: FcmSender)
    : MVIBaseVm<LocationListState, Event, Preference>(handle), LifecycleEventObserver {
    /**
     * Built once in init from the saved-state entry; it is never reassigned.
     */
    val userInfoHolder: UserInfoArgs
    /**
     * Only Preference.Theme sets this to true.
     */
    var pendingReload: Boolean = false
    /**
     * Lets a push message start a new query only when no earlier query job is still active.
     */
    var refreshJob: Job? = null

    /**
     * Volatile because the upload coroutines run on Dispatchers.IO while these flags are also
     * written from handleEvent and the push collector. It is false while a tracking run is open
     * and becomes true when a push message ends it.
     */
    @Volatile
    var trackingFinished: Boolean = false

    /**
     * Set when a tracking run starts. The push handler subtracts it from the current time to log
     * how long the run took.
     */
    @Volatile
    var trackingStartMillis: Long = 0L
    /**
     * Cancelled before each ON_CREATE relaunch, so push messages are never collected twice.
     */
    var collectJob: Job? = null
    /**
     * Channel() is a rendezvous channel, so trySend succeeds only when a receiver is already
     * suspended on it. Once it is closed, later trySend calls report failure.
     */
    var channel: Channel<Boolean> = Channel()
    var trackingJob: Job? = null

    /**
     * True from a Preference.Sound start until the ending push message or ON_DESTROY clears it.
     */
    @Volatile
    var isTracking: Boolean = false

    val userInfo: UserInfo by lazy<UserInfo> { userInfoHolder.userInfo }

    /**
     * Construction fails with IllegalArgumentException when the saved state lacks the user key or
     * holds null under it, so the screen cannot exist without a user.
     */
    init {
        m_2.x("", "")
        m_2.x("", "")
        m_2.x("", "")

        // The user shown on this screen comes in through the fragment arguments
        val args = UserInfoArgs()
        val key = m_2.x("I3MkciFuAm8=", "doPPBZYR")
        val savedStateRegistry = handle
        if (!savedStateRegistry.contains(key)) {
            throw IllegalArgumentException(m_2.x("", ""))
        }
        // Uses the same key as the contains check above. A value of another type would fail this
        // cast with ClassCastException.
        val value = savedStateRegistry.get(m_2.x("I3MkciFuAm8=", "doPPBZYR")) as UserInfo?
         ?: throw IllegalArgumentException(m_2.x("", ""))
        args.arguments.put(m_2.x("", ""), value)
        m_2.x("", "")
        userInfoHolder = args

        // stateFlow must be assigned before any method reads stateFlow.value. The list starts
        // empty, so the first getTimeList shows the loading state.
        stateFlow = MutableStateFlow(LocationListState(false, null, -1, dateList = ArrayList()))
        stateSource = stateFlow.asStateFlow()
    }

    /**
     * A date list that is already filled skips the loading flag, so only the first load shows it.
     * showLoading is passed on to flowRequest.
     */
    fun getTimeList(showLoading: Boolean) {
        DebugLog.tag(m_2.x("", "")).debug(m_2.x("", ""))
        viewModelScope.launch launchFlow@{
            if (stateFlow.value.dateList.isEmpty()) {
                setLoading(true)
            }
            // rawOffset ignores daylight saving. For UTC+8 it is 28,800,000 ms, and 28,800,000 /
            // 1000 / 60 = 480 minutes.
            val timeOffset: Int = TimeZone.getDefault().rawOffset / 1000 / 60
            // The signature covers nameKey, the user id and the offset. Any change to these parts
            // must match the values sent with the request.
            val sign = ParamEncoder.encode(m_2.x("", "") + AppPreferences.instance.nameKey + m_2.x("", "") + userInfo.userid + m_2.x("", "") + timeOffset)
            val flow = flowRequest(m_2.x("", ""), showLoading,
                    { LocationTimeListFlow(this@LocationListVm, timeOffset, sign)(this, it) })
                    .catchErrors {
                        // On error, loading is cleared and a Dismiss effect is emitted; the state
                        // is otherwise left as it was.
                        setLoading(false)
                        emitEffect(Event.Dismiss)
                    }
            val wrapped = flow
            wrapped.collectNext { response ->
                DebugLog.tag(m_2.x("", ""))
                        .info(m_2.x("", "") + showLoading)
                // Loading is cleared for every response. An invalid response changes nothing else.
                setLoading(false)
                if (response.isValid()) {
                    if (!response.data.isNullOrEmpty()) {
                        var dateIndex: Int = stateFlow.value.dateIndex
                        val dateContent = stateFlow.value.dateText
                        // Dates are sorted in descending numeric order
                        val sortedDates: List<String> = response.data!!.sortedWith(
                                Comparator { o, o1 -> o1.toLong().compareTo(o.toLong()) })
                        // -1 means no day has been chosen yet, so the newest day (index 0) is
                        // taken.
                        if (dateIndex == -1) {
                            dateIndex = 0
                        }
                        // If the new list is shorter than the old index, this gives null.
                        val date: String? = sortedDates.getOrNull(dateIndex)
                        DebugLog.tag(m_2.x("", ""))
                                .info(m_2.x("", "") + dateIndex + m_2.x("", "") + date + m_2.x("", "") + dateContent + m_2.x("", "") + sortedDates)
                        // A changed day replaces the state. hasPreviousDay is true when an older
                        // entry exists: with index 0 and 3 days, 1 < 3 gives true.
                        if (date != dateContent) {
                            setState(stateFlow.value.copy(dateIndex = dateIndex,
                                    dateText = date,
                                    hasPreviousDay = (dateIndex + 1).isIndexValid(sortedDates),
                                    dateList = sortedDates))
                        } else {
                            // Here the list is changed inside the current state object without
                            // setting a new state, and a Pause effect is sent instead.
                            stateFlow.value.dateList = sortedDates
                            emitEffect(Event.Pause)
                            DebugLog.tag(m_2.x("", ""))
                                    .info(m_2.x("", ""))
                            val index = stateFlow.value.dateIndex
                            val existList = stateFlow.value.dateList
                            // The newest day is loaded only when the current index is not the
                            // oldest. With 3 days, index 1 goes to day 0, but index 2 does
                            // nothing.
                            if (!existList.isNullOrEmpty() && index >= 0 && index < existList.size - 1) {
                                val nextDate = existList.getOrNull(0)
                                viewModelScope.launch { LocationGoToLast(this@LocationListVm, 0, nextDate, existList).run() }
                            }
                        }
                    } else {
                        // A valid response with null or empty data emits Resume and leaves the
                        // list as it was.
                        emitEffect(Event.Resume)
                    }
                }
            }
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        m_2.x("", "")
        m_2.x("", "")
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                this.collectJob?.cancel()
                collectJob = viewModelScope.launch launch@{
                    // One event kind starts a query when none is running and nameKey is not empty.
                    // The other event kind ends an open tracking run.
                    RateEvents.messages.collect { pushEvent: FcmMessage ->
                        DebugLog.tag(m_2.x("", ""))
                                .info(m_2.x("", "") + pushEvent)
                        when (pushEvent.event) {
                            m_2.x("", "") -> if (this@LocationListVm.refreshJob?.isActive != true) {
                                if (AppPreferences.instance.nameKey.isNotEmpty()) {
                                    refreshJob = viewModelScope.launch { LocationListQueryBeLocatorListJob(this@LocationListVm)() }
                                }
                            }
                            m_2.x("", "") -> {
                                // This is worked out before the tracking check. If no run was ever
                                // started, trackingStartMillis is 0, so the value is simply the
                                // current time.
                                val elapsed = System.currentTimeMillis() - trackingStartMillis
                                if (this@LocationListVm.isTracking) {
                                    trackingFinished = true
                                    isTracking = false
                                    DebugLog.tag(m_2.x("", ""))
                                            .info(m_2.x("", "") + elapsed)
                                } else {
                                    m_2.x("", "")
                                    DebugLog.tag(m_2.x("", ""))
                                            .info(m_2.x("", "") + elapsed)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            // Each ON_START launches a new coroutine. It copies the user into the state, waits 300
            // ms, then reloads the days with showLoading true.
            Lifecycle.Event.ON_START -> viewModelScope.launch launch@{
                this@LocationListVm.refreshUserInfo()
                DebugLog.tag(m_2.x("", ""))
                        .debug(m_2.x("", ""))
                delay(300L)
                getTimeList(true)
            }
            Lifecycle.Event.ON_STOP -> {
                DebugLog.tag(m_2.x("", ""))
                        .info(m_2.x("", ""))
            }
            Lifecycle.Event.ON_DESTROY -> {
                DebugLog.tag(m_2.x("", ""))
                        .debug(m_2.x("", ""))
                // Only a job that is still active is cancelled, and the tracking flag is cleared
                // even if the job had already ended.
                if (this.isTracking) {
                    this.trackingJob?.takeIf { it.isActive }?.cancel()
                    DebugLog.tag(m_2.x("", "")).info(m_2.x("", ""))
                    isTracking = false
                }
                // PagingCache.get() is shared, so clearing it also affects anything else reading
                // that cache.
                PagingCache.get().clear()
            }
            else -> {
            }
        }
    }

    /**
     * runBlocking blocks the calling thread until the send and close are done. It follows the same
     * steps as sendRefreshSignal(false), and any exception is ignored.
     */
    override fun onCleared() {
        runBlocking {
            try {
                val result = this@LocationListVm.channel.trySend(false)
                DebugLog.tag(m_2.x("", ""))
                        .info(m_2.x("", "") + result)
                this@LocationListVm.channel.close(null)
            } catch (e_: Exception) {
            }
            DebugLog.tag(m_2.x("", ""))
                    .info(m_2.x("", ""))
        }
        DebugLog.tag(m_2.x("", ""))
                .info(m_2.x("", ""))
    }

    /**
     * Every branch except Reset sets isPullRefresh to false, and Reset sets it to true.
     */
    fun handleEvent(preference: Preference) {
        if (preference is Preference.Active) {
            stateFlow.value.isPullRefresh = false
            val active = preference.active
            val dateIndex = stateFlow.value.dateIndex
            val dateList = stateFlow.value.dateList
            // Goes to the next older day, index + 1, only when one exists. With 4 days, index 2
            // moves to 3, but index 3 does nothing.
            if (!dateList.isNullOrEmpty() && dateIndex >= 0 && dateIndex < dateList.size - 1) {
                val nextIndex = dateIndex + 1
                val date = dateList.getOrNull(nextIndex)
                viewModelScope.launch { LocationGoPreDay(active, this@LocationListVm, nextIndex, date, dateList).run() }
            }
        } else if (preference is Preference.Location) {
            // The disconnect runs as its own coroutine in viewModelScope, and nothing keeps its
            // Job.
            viewModelScope.launch { LocationListDisconnectJob(this@LocationListVm).run() }
        } else if (preference is Preference.Vibrate) {
            viewModelScope.launch { testFcm() }
        } else if (preference is Preference.Interval) {
            // The value is multiplied by 1000, so it is read as seconds since the epoch. The
            // formatter's text must match the date strings in dateList.
            stateFlow.value.isPullRefresh = false
            val millis = preference.millis
            val formatted = Ref.ObjectRef<String>().apply {
                element = ""
            }
            try {
                val formatter = SimpleDateFormat(m_2.x("", ""), Locale.ENGLISH)
                val epochMillis = millis * 1000L
                val date = Date(epochMillis)
                // If formatting throws, formatted stays empty and the blank check below stops the
                // branch.
                formatted.element = formatter.format(date)
            } catch (e_: Exception) {
            }
            if (formatted.element.isNotBlank()) {
                val list = this.stateFlow.value.dateList
                if (list.isNotEmpty()) {
                    val target = Ref.IntRef().apply {
                        element = -1
                    }
                    var index = 0
                    // The loop does not stop at a match, so the last matching index wins. With no
                    // match, the -1 blocks the scroll.
                    while (index < list.size) {
                        val value: String = list[index]
                        if (value == formatted.element) {
                            target.element = index
                        }
                        index++
                    }
                    if (target.element > -1) {
                        // The Ref holders are passed to scrollToDate along with the list.
                        viewModelScope.launch { scrollToDate(formatted, list, target) }
                    }
                }
            }
        } else if (preference is Preference.Sync) {
            stateFlow.value.isPullRefresh = false
            viewModelScope.launch launch2@{
                this@LocationListVm.sendRefreshSignal(true)
            }
        } else if (preference is Preference.Visible) {
            stateFlow.value.isPullRefresh = false
            val visible = preference.visible
            val dateIndex = stateFlow.value.dateIndex
            val dateList = stateFlow.value.dateList
            DebugLog.tag(m_2.x("", ""))
                    .info(m_2.x("", "") + dateIndex + m_2.x("", "")
                            + dateList.getOrNull(dateIndex) + m_2.x("", "")
                            + stateFlow.value.dateText)
            // Goes to the next newer day, index - 1, which needs an index above 0. Index 0 is
            // already the newest, so nothing happens.
            if (!dateList.isNullOrEmpty() && dateIndex > 0 && dateIndex < dateList.size) {
                val previousIndex = dateIndex - 1
                val date = dateList.getOrNull(previousIndex)
                viewModelScope.launch { LocationGoNextDay(visible, this@LocationListVm, previousIndex, date, dateList).run() }
            }
        } else if (preference is Preference.Reset) {
            // Reloads the days without the loading dialog and marks the reload as a pull refresh.
            stateFlow.value.isPullRefresh = true
            getTimeList(false)
        } else if (preference is Preference.Language) {
            viewModelScope.launch { DeleteAllLocationCoroutine(this@LocationListVm) }
        } else if (preference is Preference.Location2) {
            viewModelScope.launch { UpdateProfileSuspend(this@LocationListVm, preference) }
        } else if (preference is Preference.Sound) {
            // While a run is open, a second Sound intent does nothing.
            if (this.isTracking) {
                m_2.x("", "")
                m_2.x("", "")
                m_2.x("", "")
            } else {
                isTracking = true
                trackingFinished = false
                trackingStartMillis = System.currentTimeMillis()
                DebugLog.tag(m_2.x("", ""))
                        .info(m_2.x("", ""))
                // Flags and start time are set before the jobs launch, so the ending push handler
                // sees an open run. Only the upload job is kept in trackingJob; the notify job is
                // not stored.
                trackingJob?.takeIf { it.isActive }?.cancel()
                trackingJob = viewModelScope.launch(Dispatchers.IO) { LocationNotifyBeLocatorUpload(this@LocationListVm).run() }
                viewModelScope.launch(Dispatchers.IO) { LocationListNotifyUploadJob(this@LocationListVm)() }
            }
        } else if (preference is Preference.Theme) {
            this.pendingReload = true
        }
    }

    fun refreshUserInfo() {
        // The state gets a data-class copy of userInfo, not the lazily held instance itself.
        setState(stateFlow.value.copy(user = this.userInfo.copy()))
    }

    /**
     * true sends a signal and keeps the channel open. false sends a last signal and closes the
     * channel, after which no refresh signal can be delivered.
     */
    fun sendRefreshSignal(flag: Boolean) {
        DebugLog.tag(m_2.x("", ""))
                .debug(m_2.x("", "") + Thread.currentThread().name)
        try {
            if (flag) {
                val result = this.channel.trySend(true)
                DebugLog.tag(m_2.x("", ""))
                        .info(m_2.x("", "") + result)
            } else {
                this.channel.trySend(false)
                this.channel.close(null)
                DebugLog.tag(m_2.x("", ""))
                        .info(m_2.x("", ""))
            }
        } catch (e_: Exception) {
            DebugLog.tag(m_2.x("", ""))
                    .debug(m_2.x("", "") + e_)
        }
    }

    /**
     * Only the upper bound is checked. Callers pass dateIndex + 1, which is not negative once an
     * index has been chosen.
     */
    fun Int.isIndexValid(
        list: List<String>) = this < list.size

    /**
     * Copies the current state with only isLoading changed and sets it as the new state.
     */
    fun setLoading(flag: Boolean) = setState(stateFlow.value.copy(isLoading = flag))

    // The names the fragment's collectors read the state and send preferences by
    val uiState get() = stateFlow
    val state get() = stateFlow
    fun state() = stateFlow
    fun dispatch(preference: Preference) = handleEvent(preference)
}

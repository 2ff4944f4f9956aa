/*
 * Drives the new-user guide and keeps NewUserGuideState. Message2 actions lead to a name update,
 * made-up user data, or the guide flag. On each ON_START it tries to register the device when no
 * user id is stored. Registration uses the stored FCM token, or waits up to FEATURE_BUTTON
 * milliseconds for a fresh one, then sends it through remoteMessageHelper. It saves the returned
 * user id and invite code in AppPreferences. registerStep records how an attempt ended, and
 * registerJob holds the latest attempt.
 */
package fenrato.locationtracker.gpstracker.familylocator.mvi.vm

import androidx.activity.m_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.catchErrors
import app.api.collectNext
import app.api.flowRequest
import app.coroutines.MVIBaseVm
import base.makeUpNewUserData
import base.updateUserName
import app.location.FcmTokenFetcher
import helpers.RemoteMessageHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.DebugLog
import app.model.Message2
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.NewUserGuideState
import app.dao.AppPreferences
import app.dao.FeatureFlags
import app.state.Signal
import app.state.Message
import app.location.DeviceInfo
import kotlinx.coroutines.flow.MutableSharedFlow

class NewUserGuideVm(
    private val savedStateHandle: SavedStateHandle,
    private val invitationCodeHelper: FcmTokenFetcher,
    private val remoteMessageHelper: RemoteMessageHelper
) : MVIBaseVm<NewUserGuideState, Message2, Message2>(savedStateHandle), LifecycleEventObserver {

    init {
        // The starting state comes from getCachedState with NewUserGuideState(false) passed in.
        // stateSource is set after it, so it views the same flow.
        stateFlow = MutableStateFlow(getCachedState(NewUserGuideState(false)))
        stateSource = stateFlow.asStateFlow()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            // No callback is passed, so the feature-flag shortcut in register is skipped and
            // nothing runs on completion.
            Lifecycle.Event.ON_START -> register(null)
            else -> {}
        }
    }

    /**
     * Because of lazy, this is read once on first access, so later changes to the saved entry are
     * not seen. It is null when the entry was never set.
     */
    private val shouldShowGuideValue by lazy {
        savedStateHandle.getLiveData<Boolean>(m_2.x("", "")).value.also {
            DebugLog.log(m_2.x("", "") + it + m_2.x("", ""))
        }
    }

    val shouldShowGuide: Boolean? get() = shouldShowGuideValue
    val state get() = stateSource
    fun states() = stateSource
    val messages get() = events
    /**
     * replay = 1 lets a late collector still receive the last Message.
     */
    val uiState = MutableSharedFlow<Message>(replay = 1)
    val deviceInfo get() = DeviceInfo
    /** Destinations the guide pages ask for (Navigator.to). */
    val routes = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    var role: Int = 0

    /** Notes the chosen role, then carries on with [next]. */
    fun fakeCheckRole(role: Int, next: () -> Unit) {
        this.role = role
        next()
    }


    fun onError(message: String?, t: Throwable?) {
    }

    fun dispatch(action: Message2) = handleAction(action)

    /**
     * Only Text, Blank and ShouldShowGuide act, and any other Message2 is ignored. The first two
     * are launched, so they finish after this returns.
     */
    fun handleAction(action: Message2) {
        when (action) {
            is Message2.Text -> viewModelScope.launch { updateUserName(action) }
            is Message2.Blank -> viewModelScope.launch { makeUpNewUserData() }
            is Message2.ShouldShowGuide -> setState(stateFlow.value.copy(shouldShowGuide = action.show))
            else -> {}
        }
    }

    var registerJob: Job? = null
    /**
     * This stays 0 until register ends a path. It becomes 2 after the flag shortcut or when no
     * token is found, and 3 after a request error or an invalid reply. A successful registration
     * leaves it unchanged.
     */
    var registerStep: Int = 0

    /**
     * onDone is attached through invokeOnCompletion, so it fires on every end of the job: normal,
     * early return, failure or cancellation.
     */
    fun register(onDone: (() -> Unit)?) {
        registerJob = viewModelScope.launch {
            // With the flag on and a callback given, it waits 3000 ms, clears isUpdatingName and
            // sets step 2 without contacting the server.
            if (FeatureFlags.isEnabled() && onDone != null) {
                delay(3000L)
                setState(stateFlow.value.copy(isUpdatingName = false))
                registerStep = 2
                return@launch
            }
            val a = AppPreferences
            // A stored user id means registration already happened, so the job ends with the state
            // untouched.
            if (a.userId.isNotEmpty()) return@launch

            val token = a.fcmToken
            // Uses the stored token, otherwise waits for a fresh one
            val deviceToken = withTimeoutOrNull(FEATURE_BUTTON) {
                return@withTimeoutOrNull if (token.isNotEmpty()) token else suspendCancellableCoroutine { continuation ->
                    invitationCodeHelper.fetchFcmToken {
                        // Suspends until the fetcher's callback hands over the token.
                        continuation.resume(it)
                    }
                }
            } ?: ""
            if (deviceToken.length > 0) {
                val options = flowRequest(m_2.x("", ""), false) {
                    remoteMessageHelper.register(deviceToken)
                }
                // On error, it clears isUpdatingName, logs the error and sets step 3.
                options.catchErrors {
                    setState(stateFlow.value.copy(isUpdatingName = false))
                    DebugLog.tag(m_2.x("", "")).log(m_2.x("", "") + it)
                    registerStep = 3
                }.collectNext {
                    // A valid reply with null data changes nothing, and only non-null data is
                    // written.
                    if (it.isValid()) {
                        it.data?.let {
                            AppPreferences.apply {
                                // With userId stored, later register calls return early at the
                                // isNotEmpty check.
                                userId = it.userid
                                inviteCode = it.invitecode
                            }
                            DebugLog.log(m_2.x("", ""))
                        }
                    } else {
                        registerStep = 3
                    }
                }
            } else {
                // Reached when no token arrived in time: it clears isUpdatingName and sets step 2.
                setState(stateFlow.value.copy(isUpdatingName = false))
                DebugLog.tag(m_2.x("", "")).log(m_2.x("", ""))
                registerStep = 2
            }
        }.also {
            it.invokeOnCompletion {
                onDone?.invoke()
            }
        }
    }

    companion object {
        /**
         * Milliseconds register allows for obtaining a device token.
         */
        const val FEATURE_BUTTON: Long = 10000L
        val BUNDLE_KEY_GO_TO = m_2.x("", "")
    }
}

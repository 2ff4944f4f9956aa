/*
 * Looks up a user for a search query and reports the outcome to the view model. It turns loading
 * on, runs the find-user flow through flowRequest, and then handles either the caught error or the
 * collected response. In both handlers, vm.emitOnError decides whether the outcome is sent as a UI
 * effect or stored in vm.queryResult. Each outcome is also tracked and logged, and loading is
 * cleared in both handlers.
 */
package fenrato.locationtracker.gpstracker.familylocator.mvi.vm

import androidx.activity.m_2
import app.coroutines.BeLocatedFindUserFlow
import kotlinx.coroutines.launch
import app.api.catchErrors
import app.api.collectNext
import app.api.flowRequest
import app.util.ViewUtils
import logging.DebugLog
import app.model.Action
import fenrato.locationtracker.gpstracker.familylocator.api.base.ApiException
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import app.state.UiState

/**
 * Holds the view model that receives all results and the search action whose query string is
 * looked up.
 */
class QueryUserInfoCoroutine(private val vm: BeLocatedVm, private val query: Action.Search) {

    suspend fun queryUserInfo() {
        vm.setLoading(true)
        vm.flowRequest<UserInfo>(m_2.x("", ""), false) { BeLocatedFindUserFlow(query.query).run(this) }
            .catchErrors { e ->
                vm.setLoading(false)
                // When emitOnError is true, the UI gets a one-off Offline effect; otherwise
                // INVALID_CODE is stored for the caller to read.
                if (vm.emitOnError) {
                    vm.emitEffect(UiState.Offline)
                } else {
                    vm.queryResult = BeLocatedVm.QueryUserInfoResult.INVALID_CODE
                }
                // An ApiException with code 500 and a matching message is only tracked and logged;
                // every other error also launches reportQueryError.
                if (e is ApiException && e.code == 500 && e.message == m_2.x("", "")) {
                    vm.dataTracker.track(m_2.x("", ""))
                    DebugLog.tag(m_2.x("", "")).log(m_2.x("", ""))
                } else {
                    vm.dataTracker.track(m_2.x("", ""))
                    // Launched in the view model's scope, so the report runs as a separate
                    // coroutine from the error handler.
                    ViewUtils.scopeOf(vm).launch { reportQueryError(vm) }
                    DebugLog.tag(m_2.x("", "")).log(m_2.x("", ""))
                }
            }
            .collectNext { response ->
                vm.setLoading(false)
                // A response counts as success only when it is valid and carries data; otherwise
                // it is treated like an invalid code and notifyInvalidResponse is called.
                if (response.isValid() && response.data != null) {
                    val state = vm.stateFlow.value
                    val userInfo = response.data as UserInfo
                    // Copies the current state with only newUserInfo replaced, so all other state
                    // fields keep their values.
                    vm.setState(state.copy(newUserInfo = userInfo))
                    if (vm.emitOnError) {
                        vm.emitEffect(UiState.UserLoaded(userInfo))
                    } else {
                        vm.queryResult = BeLocatedVm.QueryUserInfoResult.SUCCESS
                    }
                    vm.dataTracker.track(m_2.x("", ""))
                    DebugLog.tag(m_2.x("", "")).log(m_2.x("", ""))
                } else {
                    if (vm.emitOnError) {
                        vm.emitEffect(UiState.Offline)
                    } else {
                        vm.queryResult = BeLocatedVm.QueryUserInfoResult.INVALID_CODE
                    }
                    vm.dataTracker.track(m_2.x("", ""))
                    vm.notifyInvalidResponse()
                    DebugLog.tag(m_2.x("", "")).log(m_2.x("", ""))
                }
            }
    }

}

/*
 * Two server steps of the new-user guide, each clearing isUpdatingName when its request ends.
 * updateUserName hands its request to finish, which collects it in viewModelScope and emits
 * Message.Reset only on a valid response. makeUpNewUserData collects its request inline and emits
 * Message.Blank whenever a user id is stored. Both report errors as the effect Message2.Code(3).
 */
package base

import app.api.catchErrors
import app.api.collectNext
import app.api.flowRequest
import app.coroutines.RegisterFlow
import app.coroutines.UpdateUserNameCoroutine
import app.dao.AppPreferences
import app.model.Message2
import app.state.Message
import fenrato.locationtracker.gpstracker.familylocator.api.BaseResponse
import fenrato.locationtracker.gpstracker.familylocator.api.beans.Register
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.NewUserGuideVm
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Registers if needed, then sends the typed name to the server; the guide ends with Message.Reset. */
suspend fun NewUserGuideVm.updateUserName(action: Message2.Text) {
    UpdateUserNameCoroutine(this) {
        // The name is written to AppPreferences only after the server returns a valid response.
        finish(flowRequest("", false) { updateUser(AppPreferences.userId, action.body) }, Message.Reset) {
            AppPreferences.userName = action.body
        }
    }()
}

/** Without a push token: registers a made-up user (RegisterFlow); the guide ends with Message.Blank. */
suspend fun NewUserGuideVm.makeUpNewUserData() {
    setState(stateFlow.value.copy(isUpdatingName = true))
    @Suppress("UNCHECKED_CAST")
    val request = flowRequest("", false) { RegisterFlow(this@makeUpNewUserData, "")(this, it) as BaseResponse<Register>? }
    // An error emits Message2.Code(3). A response with data stores the new user id and invite
    // code.
    request.catchErrors { emitEffect(Message2.Code(3)) }.collectNext {
        it.data?.let { r -> AppPreferences.userId = r.userid; AppPreferences.inviteCode = r.invitecode }
    }
    setState(stateFlow.value.copy(isUpdatingName = false))
    // The check reads the stored id, not this request's result, so an id kept from an earlier
    // registration also ends the guide.
    if (AppPreferences.userId.isNotEmpty()) uiState.emit(Message.Blank())
}

private fun NewUserGuideVm.finish(request: Flow<BaseResponse<Register>>, end: Message, onSuccess: () -> Unit) {
    // Launched in viewModelScope, so finish returns at once and the suspend caller does not wait
    // for the request.
    viewModelScope.launch {
        var done = false
        // done is set only by a valid response, so a failed or invalid one clears isUpdatingName
        // but emits nothing.
        request.catchErrors { emitEffect(Message2.Code(3)) }.collectNext { if (it.isValid()) { onSuccess(); done = true } }
        setState(stateFlow.value.copy(isUpdatingName = false))
        if (done) uiState.emit(end)
    }
}

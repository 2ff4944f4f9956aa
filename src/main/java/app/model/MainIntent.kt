package app.model

import base.ViewModelDelegates

/** What the main screen's dialogs hand to MainVm: an invite code entered, or the error dialog closed. */
sealed class MainIntent : ViewModelDelegates() {
    data class Failure(val code: String) : MainIntent()

    data class Success(val message: String) : MainIntent()
}

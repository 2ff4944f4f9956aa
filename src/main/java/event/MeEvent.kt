package event

/** What the Me tab asks of MeVm. */
sealed class MeEvent {
    /** The profile dialog's result: the new name and the avatar (a picked local file, or the current url). */
    data class UpdateProfile(val name: String, val avatar: String) : MeEvent()
}

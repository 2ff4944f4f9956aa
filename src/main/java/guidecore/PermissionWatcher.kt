package guidecore

/** Watches the guide's permissions; [Callback] is what it tells. */
object PermissionWatcher {
    interface Callback
}

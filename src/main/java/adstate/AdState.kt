package adstate

/** Shared ad state; while [isSuppressed] is set, no app-open ad is shown on return; [isFullScreenAdShowing] while an interstitial is up. */
object AdState {
    @JvmField
    var isSuppressed = false

    @JvmField
    var isFullScreenAdShowing = false
}

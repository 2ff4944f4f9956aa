package adstate

/** Shared ad state; while [isSuppressed] is set, no app-open ad is shown on return. */
object AdState {
    @JvmField
    var isSuppressed = false
}

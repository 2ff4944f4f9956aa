package app.coroutines

/** Function that ignores the boolean it is given. */
object IgnoreBooleanHandler : (Boolean) -> Unit {
    /**
     * Returns Unit for both true and false, for use as a no-op callback.
     */
    override fun invoke(value: Boolean) = Unit
}

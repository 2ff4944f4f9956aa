package app.ads

import android.content.Context

/** What an ad reports to the screen waiting on it; each hook is optional. */
abstract class AdCallback {
    /** Shown (true) or not shown (false). */
    open fun setEnabled(enabled: Boolean) {}

    /** Closed. */
    open fun onReset() {}

    /** Failed to load, with the reason. */
    open fun setName(name: String) {}

    /** Loaded. */
    open fun attach(context: Context) {}
}

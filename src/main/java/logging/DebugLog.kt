/*
 * A thin Logcat wrapper. Every factory returns a Tagged writer, and a null tag falls back to
 * "DebugLog". Tagged joins its arguments with spaces and writes them at debug, info or error
 * level.
 */
package logging

import android.util.Log

/** The app's debug log: tagged lines to Logcat. The factories below are the names its callers use. */
object DebugLog {
    private const val TAG = "DebugLog"

    /**
     * log, d, debug and write log at debug level; i and info at info level; error and e at error
     * level.
     */
    class Tagged(private val tag: String) {
        /**
         * A null argument prints as "null", and no arguments log an empty line.
         */
        fun log(vararg parts: Any?) { Log.d(tag, parts.joinToString(" ")) }
        fun d(vararg parts: Any?) = log(*parts)
        fun debug(vararg parts: Any?) = log(*parts)
        fun write(vararg parts: Any?) = log(*parts)
        fun i(vararg parts: Any?) { Log.i(tag, parts.joinToString(" ")) }
        fun info(vararg parts: Any?) = i(*parts)
        fun error(vararg parts: Any?) { Log.e(tag, parts.joinToString(" ")) }
        fun e(vararg parts: Any?) = error(*parts)
    }

    @JvmStatic fun tag(tag: String?) = Tagged(tag ?: TAG)
    @JvmStatic fun forTag(tag: String?) = tag(tag)
    @JvmStatic fun withTag(tag: String?) = tag(tag)
    @JvmStatic fun get(tag: String?) = tag(tag)
    @JvmStatic fun logger(tag: String?) = tag(tag)
    @JvmStatic fun entry(tag: String?) = tag(tag)
    /**
     * The forms without a tag log under "DebugLog"; info logs at info level.
     */
    @JvmStatic fun log(vararg parts: Any?) = tag(TAG).log(*parts)
    @JvmStatic fun d(vararg parts: Any?) = tag(TAG).log(*parts)
    @JvmStatic fun info(vararg parts: Any?) = tag(TAG).i(*parts)
}

package app.helpers

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.dispatch.MainThreadTask

/**
 * Shows a message as the app's toast at the top, on the main thread; the toast part of CrossProcessHelper:
 * [first] is the context, [second] the toast shown last (MainThreadTask's toast case).
 */
class MessageToast(@JvmField var first: Any?) {
    @JvmField
    var second: Any? = null

    fun logOnMainThread(text: String?) {
        val handler = Handler(Looper.getMainLooper())
        handler.post(MainThreadTask(10, this, text))
    }
}

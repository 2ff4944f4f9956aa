package app.location

import android.os.Handler
import android.os.Looper

object MainThreadHolder {
    val instance: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    fun log(tag: String, text: String) { instance.post { logging.DebugLog.tag(tag).log(text) } }
}

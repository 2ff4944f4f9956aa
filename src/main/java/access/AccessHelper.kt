package access

import android.app.Activity
import app.location.PrefsStore2

object AccessHelper {
    /** Whether the user went to the store from the rate dialog (its count is then set to 100: never ask again). */
    @JvmStatic
    fun isRated(activity: Activity): Boolean = PrefsStore2.instance.retryCount >= 100
}

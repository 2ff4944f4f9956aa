package device

import android.content.Context
import android.content.res.Configuration

object DisplayMode {
    /** A screen that is not long (by Android's screenLayout), so leaves no room under the content for a card. */
    @JvmStatic
    fun isCompact(context: Context): Boolean =
        context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_LONG_MASK != Configuration.SCREENLAYOUT_LONG_YES
}

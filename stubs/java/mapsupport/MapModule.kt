// Stand-in for a Google Maps SDK start-up helper (needs Play services on a phone); there is nothing to set up here.
package mapsupport

import android.content.Context

object MapModule {
    @JvmStatic
    fun init(context: Context) {}
}

// Stand-in for a Google Maps SDK start-up helper (needs Play services on a phone); there is nothing to set up here.
package mapinit

import android.content.Context

object OnlineMap {
    @JvmStatic
    fun init(context: Context) {}
}

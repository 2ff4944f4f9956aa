// Stand-in: what the original prepare does before an image pick is not known; it prepares nothing.
package geo

import android.content.Context

object LatLngParser {
    @JvmStatic
    fun prepare(context: Context) {}
}

/*
 * Reads a view's position on the screen through getLocationOnScreen and returns only the y value;
 * the extension below forwards to it.
 */
package app.location

import android.view.View

object ViewLocationUtils {
    /** The view's top on the screen. */
    @JvmStatic
    fun getScreenY(view: View): Int {
        // getLocationOnScreen fills index 0 with x and index 1 with y.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1]
    }
}

fun View.getScreenY(): Int = ViewLocationUtils.getScreenY(this)

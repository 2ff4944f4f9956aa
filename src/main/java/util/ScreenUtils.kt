/*
 * Converts dp to pixels by display density, truncating: 3 dp at density 1.5 gives 4.
 */
package util

import android.content.Context
import android.util.TypedValue

object ScreenUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}

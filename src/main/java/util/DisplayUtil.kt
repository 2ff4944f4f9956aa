package util

import android.content.Context

/** Screen width in pixels, and dp to pixels. */
object DisplayUtil {
    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}

fun Context.getScreenWidth(): Int = DisplayUtil.screenWidth(this)

fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

package app.display

import android.content.Context

/** The y of the screen's bottom edge, where views slide in from. */
fun Context.getBottomOffset(): Float = resources.displayMetrics.heightPixels.toFloat()

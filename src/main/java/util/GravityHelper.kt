package util

import android.graphics.Rect
import android.view.Gravity

/** Where a popup sits against its anchor. */
object GravityHelper {
    /** TOP when the popup ends above the anchor's bottom, else BOTTOM; END when it reaches past the anchor's left, else START. */
    @JvmStatic
    fun computeGravity(anchorBounds: Rect, popupRect: Rect): Int {
        val vertical = if (popupRect.centerY() < anchorBounds.centerY()) Gravity.TOP else Gravity.BOTTOM
        val horizontal = if (popupRect.centerX() < anchorBounds.centerX()) Gravity.START else Gravity.END
        return vertical or horizontal
    }
}

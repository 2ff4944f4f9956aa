/*
 * Sets the paint's typeface both for drawing and for measuring, so the measured width matches the
 * drawn glyphs.
 */
package app.location

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Draws its range in [typeface]. */
class TypefaceSpan2(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) { paint.typeface = typeface }
    override fun updateMeasureState(paint: TextPaint) { paint.typeface = typeface }
}

/*
 * Span that forces one typeface and text color onto the paint for both drawing and measuring, so
 * the styled range is sized with the same font it is drawn with; the empty family passed to the
 * superclass is never consulted because both overrides ignore it.
 */
package fenrato.locationtracker.gpstracker.familylocator.view

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(@JvmField val typeface: Typeface?, @JvmField val color: Int) :
    TypefaceSpan("") {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
        paint.color = color
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
        paint.color = color
    }
}

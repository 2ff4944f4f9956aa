/*
 * Sizes and styles TextView text. fitTextSize shrinks a paint's text size in one-sp steps until a
 * centered StaticLayout meets the line and height limits and the longest space-separated word fits
 * the width. autoSizeText runs a TextView's own paint, text and max lines through it and applies
 * the result in pixels. The two styled-text helpers format string resources, then mark chosen
 * substrings with a font and the theme color, one also adding a drawable icon span.
 */
package app.avatar

import android.content.res.Resources
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.activity.m_2
import androidx.core.content.ContextCompat
import app.location.CachedImageSpan
import android.text.style.TypefaceSpan as TypefaceSpan2
import androidx.core.content.res.ResourcesCompat
import fenrato.locationtracker.gpstracker.familylocator.R

object TextStyler {
    /**
     * Returns a size in pixels and leaves the paint set to it; an availableHeight of -1 turns the
     * height check off.
     */
    fun fitTextSize(
        paint: TextPaint,
        defaultSize: Float,
        text: String,
        availableWidth: Int,
        availableHeight: Int = -1,
        minSize: Float,
        maxLines: Int,
        allCaps: Boolean
    ): Float {
        var newText = text
        if (allCaps) {
            newText = text.uppercase()
        }
        var textSize = defaultSize
        paint.isAntiAlias = true
        paint.textSize = textSize
        try {
            var staticLayout = StaticLayout(
                newText,
                paint,
                availableWidth,
                Layout.Alignment.ALIGN_CENTER,
                1f,
                0f,
                false
            )
            // Stops once the size is no longer above minSize, so the result can land up to one
            // step under it: with 1 sp = 2 px, a default of 25 px and a minimum of 20 px, the
            // sizes go 23, 21, 19.
            while ((staticLayout.lineCount > maxLines || (availableHeight != -1 && staticLayout.height > availableHeight)) && textSize > minSize) {
                textSize -= 1.spToPx()
                paint.textSize = textSize
                staticLayout = StaticLayout(
                    newText,
                    paint,
                    availableWidth,
                    Layout.Alignment.ALIGN_CENTER,
                    1f,
                    0f,
                    false
                )
            }
        } catch (ignore: Exception) {
            // Any exception while building a layout gives a fixed 10 sp instead of the shrunk
            // size.
            return 10.spToPx()
        }
        // Text without spaces skips this pass; otherwise the longest word, the first one on ties,
        // must fit the width on one line.
        if (newText.contains(" ")) {
            var longestWord = ""
            newText.split(" ").forEach {
                if (it.length > longestWord.length) {
                    longestWord = it
                }
            }
            while (paint.measureText(longestWord) > availableWidth && textSize > minSize) {
                textSize -= 1.spToPx()
                paint.textSize = textSize
            }
        }
        return textSize
    }

    /**
     * Shortcut with a 10 sp floor, at most two lines, no height limit and no uppercasing.
     */
    fun fitTextSize(
        paint: TextPaint,
        defaultSize: Float,
        text: String,
        availableWidth: Int,
    ): Float {
        return fitTextSize(
            paint = paint,
            defaultSize = defaultSize,
            text = text,
            availableWidth = availableWidth,
            minSize = 10.spToPx(),
            maxLines = 2,
            allCaps = false
        )
    }

    /**
     * Converts with the system display metrics, not those of any given context.
     */
    fun Int.spToPx(): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, this.toFloat(),
        Resources.getSystem().displayMetrics
    )

    /**
     * availableWidth defaults to the view's maxWidth, and the line limit always comes from the
     * view's maxLines.
     */
    fun autoSizeText(
        view: TextView,
        defaultSize: Float,
        allCaps: Boolean,
        minSize: Float = 10.spToPx(),
        availableWidth: Int = view.maxWidth,
        availableHeight: Int = -1
    ) {
        view.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            fitTextSize(
                paint = view.paint,
                defaultSize = defaultSize,
                text = view.text.toString(),
                availableWidth = availableWidth,
                availableHeight = availableHeight,
                minSize = minSize,
                maxLines = view.maxLines,
                allCaps = allCaps
            )
        )
    }

    internal fun setStyledText(
        textView: TextView,
        mainStringRes: Int,
        textStrRes: List<Int>,
        colorStrRes: List<Int>,
        fontRes: Int
    ) {
        val typeface = ResourcesCompat.getFont(textView.context, fontRes)
        if (typeface != null) {
            // These strings become the format arguments of the main string, while colorStrRes
            // names the substrings to highlight.
            val textStrs = textStrRes.map { textView.context.getString(it) }
            val colorStrs = colorStrRes.map { textView.context.getString(it) }
            val mainString = textView.context.getString(
                mainStringRes,
                * textStrs.toTypedArray()
            )
            val sb = SpannableStringBuilder(mainString)
            for (colorStr in colorStrs) {
                val bold = TypefaceSpan2(typeface)
                val textColor = ForegroundColorSpan(
                    textView.context.resources.getColor(R.color.theme_color)
                )
                // Only the first occurrence of each highlight string is styled, searched in the
                // already formatted text.
                val spanStart = mainString.indexOf(colorStr)
                sb.setSpan(
                    bold,
                    spanStart,
                    spanStart + colorStr.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                sb.setSpan(
                    textColor,
                    spanStart,
                    spanStart + colorStr.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            textView.text = sb
        }
    }

    internal fun setTextWithIcon(textView: TextView, textStrRes: Int, iconSize: Int) {
        val typeface = ResourcesCompat.getFont(textView.context, R.font.outfit_bold)
        if (typeface != null) {
            val text = textView.context.getString(textStrRes)
            // The formatted follow_us_f string gets the m_2.x prefix in front, and that same
            // prefix is searched again below to place the icon.
            val mainString = m_2.x("", "") + textView.context.getString(R.string.follow_us_f, text)
            // The first match of the inserted text is highlighted, wherever it falls in the full
            // string.
            val spanStart = mainString.indexOf(text)
            val sb = SpannableStringBuilder(mainString)
            val bold = TypefaceSpan2(typeface)
            val textColor =
                ForegroundColorSpan(textView.context.resources.getColor(R.color.theme_color))
            sb.setSpan(
                bold,
                spanStart,
                spanStart + text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            sb.setSpan(
                textColor,
                spanStart,
                spanStart + text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            val d = ContextCompat.getDrawable(
                textView.context,
                fenrato.locationtracker.gpstracker.familylocator.R.drawable.bg_round_oval_theme
            )
            if (d != null) {
                // The drawable draws within these bounds, which makes the icon an iconSize square.
                d.setBounds(0, 0, iconSize, iconSize)
                // The icon span covers two characters from where the prefix string first occurs.
                sb.setSpan(
                    CachedImageSpan(d),
                    mainString.indexOf(m_2.x("", "")),
                    mainString.indexOf(m_2.x("", "")) + 2,
                    1
                )
            }
            textView.text = sb
        }
    }
}

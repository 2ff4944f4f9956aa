/*
 * Wraps another drawable and draws it with the area under clipPath punched transparent. The
 * content is drawn into an offscreen layer. The path is then painted with CLEAR to erase those
 * pixels, and the layer is composited back. Alpha and the color filter go straight to the content,
 * and a null content draws nothing.
 */
package drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable

class PathClipDrawable(val content: Drawable?) : Drawable() {
    var clipPath: Path? = null
    /**
     * This paint serves both as the layer paint and for drawing the path. Its xfermode is set only
     * while the path is drawn.
     */
    private val paint: Paint?

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    }

    override fun draw(canvas: Canvas) {
        useContent {
            // The content's bounds are synced to this drawable's bounds on every draw.
            setBounds(this@PathClipDrawable.bounds)
            val currentClipPath = clipPath
            // A null or empty path draws the content directly, without allocating a layer.
            if (currentClipPath == null || currentClipPath.isEmpty) {
                draw(canvas);
            } else {
                paint?.apply {
                    // Draw the content into a layer, then clear the area covered by the clip path
                    val saveLayer = canvas.saveLayer(
                        0F,
                        0F,
                        this@PathClipDrawable.bounds.width().toFloat(),
                        this@PathClipDrawable.bounds.height().toFloat(),
                        this
                    )
                    draw(canvas)
                    // CLEAR erases only pixels inside the layer, so anything drawn on the canvas
                    // before the layer is untouched.
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                    canvas.drawPath(currentClipPath, this)
                    // The xfermode is reset so the next saveLayer, which reuses this paint, does
                    // not composite in CLEAR mode.
                    xfermode = null
                    canvas.restoreToCount(saveLayer);
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = content?.opacity ?: PixelFormat.OPAQUE

    override fun setAlpha(alpha: Int) = useContent {
        setAlpha(alpha)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) = useContent {
        setColorFilter(colorFilter)
    }

    /**
     * Runs the block with content as receiver, and does nothing when content is null.
     */
    private fun useContent(handle: Drawable.() -> Unit) {
        content?.handle()
    }
}

package images

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment

/**
 * Sizes [target] (the button drawn over the illustration) by the
 * ratio of the image's shown height to the drawable's own height; nothing once [fragment] is detached.
 */
class DrawableTask(
    private val imageView: ImageView, private val drawable: Drawable?, private val target: View,
    private val fragment: Fragment, private val kind: Int
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        val dest = drawable?.intrinsicHeight ?: 0
        if (kind != 1 || dest <= 0 || imageView.height <= 0) return
        val scale = imageView.height / dest.toFloat()
        val params = target.layoutParams
        if (target.width > 0) params.width = (target.width * scale).toInt()
        if (target.height > 0) params.height = (target.height * scale).toInt()
        target.layoutParams = params
    }
}

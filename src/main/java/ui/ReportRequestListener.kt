/*
 * A Glide listener for a UserIconView's avatar request; it only changes the view once the image
 * has loaded.
 */
package ui

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.view.UserIconView

/** Hides the icon's loading animation once the avatar has loaded. */
class ReportRequestListener(private val view: UserIconView) : RequestListener<Drawable> {
    /**
     * Returning false lets Glide go on with its own failure handling, and the loading animation
     * stays visible.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // When the view has no animationView, findViewById returns null and this line does
        // nothing.
        view.findViewById<View>(R.id.animationView)?.visibility = View.GONE
        // Returning false lets Glide still put the drawable into the target.
        return false
    }
}

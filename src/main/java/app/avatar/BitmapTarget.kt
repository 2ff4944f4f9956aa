/*
 * Bridges a Glide bitmap load to a suspended coroutine by resuming the given continuation with the
 * loaded bitmap, sized to the requested width and height, or with an IllegalStateException if the
 * load fails.
 */
package app.avatar

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.Continuation

class BitmapTarget(private val continuation: Continuation<Bitmap>,
width: Int,
height: Int
) :
    CustomTarget<Bitmap>(
        width,
        height
    ) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        continuation.resumeWith(Result.success(resource))
    }
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The exception carries no message, and the error drawable is dropped.
        continuation.resumeWith(Result.failure(IllegalStateException()))
    }
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

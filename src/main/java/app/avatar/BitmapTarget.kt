package app.avatar

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation

class BitmapTarget(private val continuation: Continuation<Bitmap>,
width: Int,
height: Int
) :
    f4.c_2<Bitmap>(
        width,
        height
    ) {
    override fun a(resource: Bitmap) {
        continuation.resumeWith(Result.success(resource))
    }
    override fun h(placeholder: Drawable?) {
    }
}

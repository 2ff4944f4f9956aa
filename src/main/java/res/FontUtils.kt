package res

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/** Resource loading: a drawable for the given theme. */
object FontUtils {
    object DrawableLoader {
        @JvmStatic
        fun load(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? = ResourcesCompat.getDrawable(resources, id, theme)
    }
}

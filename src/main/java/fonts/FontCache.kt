package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** The app's font resources, loaded once each. */
object FontCache {
    private val fonts = HashMap<Int, Typeface?>()

    fun getFont(id: Int, context: Context): Typeface? = fonts.getOrPut(id) { ResourcesCompat.getFont(context, id) }
}

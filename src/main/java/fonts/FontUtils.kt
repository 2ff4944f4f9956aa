package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Loads a font resource; null when it cannot be loaded. */
object FontUtils {
    @JvmStatic
    fun loadFont(context: Context, fontRes: Int): Typeface? =
        try { ResourcesCompat.getFont(context, fontRes) } catch (e: Exception) { null }
}

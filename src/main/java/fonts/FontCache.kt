package fonts

import android.content.Context
import android.graphics.Typeface

/** The other version's name of [FontUtils.loadFont] (ResourcesCompat keeps the loaded fonts). */
object FontCache {
    fun getFont(id: Int, context: Context): Typeface? = FontUtils.loadFont(context, id)
}

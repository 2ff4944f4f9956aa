// Stand-in for appcompat's shrunk resource helpers as the other version calls them: AppCompatResources and ContextCompat.
package Q

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

class a_2 {
    object c_2 {
        fun b(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
    }

    object d_2 {
        fun a(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
    }
}

package initializers

import android.content.Context
import androidx.datastore.kotpref.u_2

/** Lazy value of a screen of the other version, chosen by [kind]; 6: whether the user has no ads (premium). */
class ValueInitializers(val target: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        6 -> u_2.h(target as Context)
        else -> Unit
    }
}

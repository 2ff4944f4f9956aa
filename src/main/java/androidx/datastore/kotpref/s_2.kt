package androidx.datastore.kotpref

import android.content.Context
import android.content.SharedPreferences

/** Gives the SharedPreferences file of a name, or null when it can't be opened. */
interface s_2 {
    fun c(context: Context, name: String): SharedPreferences?
}

package preference

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.m_2

/** A set of preferences kept in the app's SharedPreferences file named [label]. */
abstract class PreferenceStore {
    abstract val label: String

    val preferences: SharedPreferences by lazy { m_2.A().getSharedPreferences(label, Context.MODE_PRIVATE) }
}

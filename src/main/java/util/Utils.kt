package util

import android.app.Activity
import androidx.activity.m_2

/** The other version's helpers that its screens call, on this version's ones. */
object Utils {
    /** Hidden-string lookup: gives back its first argument. */
    fun decode(s: String, key: String): String = m_2.x(s, key)

    fun setupStatusBar(darkIcons: Boolean, activity: Activity) = m_2.Q(darkIcons, activity)
}

package utils

import android.app.Activity
import android.view.View
import androidx.activity.m_2

/** The other version's helpers that WebViewActivity calls, on this version's ones. */
object AppUtils {
    /** Hidden-string lookup: gives back its first argument. */
    fun decodeString(s: String, key: String): String = m_2.x(s, key)

    fun initStatusBarBackgroud(activity: Activity) = m_2.P(activity)

    fun setupToolbar(toolbar: View) = m_2.K(toolbar)
}

package androidx.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.core.view.WindowCompat

object m_2 {
    /** The application, set first thing in Application.onCreate. */
    lateinit var e: Application

    /** Hidden-string lookup: gives back its first argument. */
    @JvmStatic
    fun x(s: String, key: String): String = s

    @JvmStatic
    fun A(): Context = e

    /** The view with this id among rootView's descendants (not rootView itself), or null. */
    @JvmStatic
    fun <T : View> z(rootView: View, @IdRes id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val found = rootView.getChildAt(i).findViewById<T>(id)
            if (found != null) return found
        }
        return null
    }

    /** Lets the activity draw under a transparent status bar. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun P(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Transparent status bar as in P, with dark icons when darkIcons is true. */
    @JvmStatic
    fun Q(darkIcons: Boolean, activity: Activity) {
        P(activity)
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = darkIcons
    }

    /** Moves a bar below the status bar: its top padding (and a fixed height) grow by the status-bar height. */
    @JvmStatic
    fun K(bar: View) {
        val height = statusBarHeight(bar.context)
        bar.setPadding(bar.paddingLeft, bar.paddingTop + height, bar.paddingRight, bar.paddingBottom)
        val params = bar.layoutParams
        if (params != null && params.height > 0) {
            params.height += height
            bar.layoutParams = params
        }
    }

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    private fun statusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

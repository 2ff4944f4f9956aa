package androidx.navigation.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.location.CachedImageSpan
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object f_2 {
    private const val REFERRER_PREFS = "install_referrer"
    private const val REFERRER_KEY = "referrer_type"

    /** Preferences that keep the install-referrer result. */
    @JvmField
    var h: SharedPreferences? = null

    /** Install-referrer result: -1 not looked up yet, 0 organic, 1 from a campaign. */
    @JvmField
    var g: Int = -1

    /** Keeps the install referrer's result in g and in the preferences. */
    @JvmStatic
    fun d(context: Context, referrer: String) {
        g = if (referrer.isEmpty() || referrer.contains("utm_medium=organic")) 0 else 1
        val prefs = h ?: context.getSharedPreferences(REFERRER_PREFS, Context.MODE_PRIVATE).also { h = it }
        prefs.edit().putInt(REFERRER_KEY, g).apply()
    }

    /** The calendar day of a time in millis, as yyyy-MM-dd. */
    @JvmStatic
    fun v(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(time))

    /** Hides the navigation bar; a swipe shows it for a while. */
    @JvmStatic
    fun z(activity: Activity) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        controller.hide(WindowInsetsCompat.Type.navigationBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /** Sets the text with its first character drawn as the drawable, size by size pixels. */
    @JvmStatic
    fun C(context: Context, textView: TextView?, text: String, @DrawableRes drawableRes: Int, size: Int) {
        val builder = SpannableStringBuilder(text)
        val drawable = ContextCompat.getDrawable(context, drawableRes)
        if (drawable != null && text.isNotEmpty()) {
            drawable.setBounds(0, 0, size, size)
            builder.setSpan(CachedImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView?.text = builder
    }

    /** Whether an activity answers the intent. */
    @JvmStatic
    fun j(context: Context, intent: Intent?): Boolean =
        intent != null && context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()

    /** A channel error reply: the exception's class name, its text and its cause with the stack trace. */
    @JvmStatic
    fun f(exception: Throwable): List<Any?> = listOf(
        exception.javaClass.simpleName,
        exception.toString(),
        "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
    )

    /** Throws AssertionError with the formatted message when the condition is false. */
    @JvmStatic
    fun x(condition: Boolean, format: String, vararg args: Any?) {
        if (!condition) throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, *args))
    }
}

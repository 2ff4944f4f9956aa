/*
 * Builds a custom toast from toast_layout, with its image hidden, and shows it near the top of the
 * screen. Each call is posted to the main looper, so it can be made from any thread. The last
 * toast is kept in toast and cancelled before a new one is shown, so a new message replaces the
 * old one instead of queueing behind it.
 */
package app.helpers

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import fenrato.locationtracker.gpstracker.familylocator.R
import util.dpToPx

/** Shows a message as the app's toast at the top, on the main thread; the toast part of CrossProcessHelper. */
class MessageToast(private val context: Context) {
    private var toast: Toast? = null

    fun logOnMainThread(text: String?) {
        Handler(Looper.getMainLooper()).post {
            try {
                // Cancels the earlier toast first, so only the newest message is on screen.
                toast?.cancel()
                val layout = LayoutInflater.from(context).inflate(R.layout.toast_layout, null)
                layout.findViewById<TextView>(R.id.tv_toast).text = text
                layout.findViewById<View>(R.id.iv_toast).visibility = View.GONE
                toast = Toast(context).apply {
                    // Top gravity with an 18dp vertical offset.
                    setGravity(Gravity.TOP, 0, context.dpToPx(18f))
                    duration = Toast.LENGTH_SHORT
                    @Suppress("DEPRECATION")
                    view = layout
                    show()
                }
            } catch (e: Exception) {
                // Inflation or show failures are printed, and nothing is shown.
                e.printStackTrace()
            }
        }
    }
}

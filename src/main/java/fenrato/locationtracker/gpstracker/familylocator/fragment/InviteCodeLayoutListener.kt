/*
 * Runs on every global layout pass, so a runnable built from the dialog is posted to the container
 * each time, and any exception is printed and swallowed.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.view.ViewTreeObserver
import androidx.appcompat.widget.u1_2

class InviteCodeLayoutListener(private val dialog: EnterInviteCodeDialog) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        try {
            val layoutView = dialog.binding
            layoutView.container.post(
                u1_2(dialog, 9)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

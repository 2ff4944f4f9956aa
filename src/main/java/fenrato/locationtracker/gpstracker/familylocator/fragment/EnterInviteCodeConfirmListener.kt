/*
 * Submits the invite code: at full button opacity it logs, hides the keyboard, sends any non-empty
 * code to the shared MainVm as MainIntent.Failure, then navigates up.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.m_2
import androidx.navigation.fragment.findNavController
import app.model.MainIntent

/** The confirm button of EnterInviteCodeDialog (ClickDispatcher's kind 8). */
class EnterInviteCodeConfirmListener(private val d: EnterInviteCodeDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only submit while the confirm button is fully enabled
        if (d.binding.btnConfirm.alpha == 1.0f) {
            d.logger.logFirstRun()
            val codeInput = d.binding.codeInput
            // Any exception while hiding the keyboard is printed and ignored, so the code is still
            // read and submitted.
            try {
                val manager = m_2.A().getSystemService(m_2.x("", "")) as? InputMethodManager
                manager?.hideSoftInputFromWindow(codeInput.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val code = d.binding.codeInput.text.toString()
            if (code.isNotEmpty()) {
                d.mainVm.handleIntent(MainIntent.Failure(code))
            }
            // Runs for an empty code too, so confirming with nothing typed just closes the dialog.
            d.findNavController().navigateUp()
        }
    }
}

/*
 * Waits briefly, then focuses the name field and asks the input method to show the keyboard. Both
 * steps are skipped if the fragment detached during the wait.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

import android.view.inputmethod.InputMethodManager
import androidx.activity.m_2
import kotlinx.coroutines.delay

class ShowKeyboardCoroutine(private val fragment: GuideUpdateName) {

    suspend operator fun invoke() {
        delay(150)
        if (fragment.isAdded) {
            fragment.binding.nameEt.requestFocus()
            val imm = fragment.requireActivity()
                .getSystemService(m_2.x("P24xdRxfCWUMaDpk", "NekeUxrD")) as InputMethodManager
            // SHOW_IMPLICIT marks the request as not made explicitly by the user.
            imm.showSoftInput(fragment.binding.nameEt, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

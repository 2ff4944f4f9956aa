/*
 * Hides the soft keyboard for the given layout's window, using a system service that it fetches
 * through m_2.A() and casts to InputMethodManager.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.activity.m_2

object HideKeyboardLambda : Function1<LinearLayout, Unit> {
    override fun invoke(
        view: LinearLayout
    ) {
        m_2.x("IGkkdw==", "vLoE4CdB")
        // A failed cast gives null and skips the call. Other exceptions are printed, not rethrown.
        try {
            (m_2.A().getSystemService(m_2.x("AG5HdSRfWmUmaDhk", "vti7P73v"))
                    as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

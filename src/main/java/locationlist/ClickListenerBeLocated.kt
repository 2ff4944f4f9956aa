package locationlist

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.m_2
import app.model.Action
import fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragment

/** ClickListener's be-located kind: 5, search by the typed code. */
class ClickListenerBeLocated(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // An alpha of exactly 1f gates the search; any other alpha makes the click do nothing.
            5 -> (target as BeLocatedFragment).also { f ->
                if (f.binding.searchButton.alpha == 1f) {
                    val logger = f.dataSource
                    f.needsLocatorHint.value
                    logger.logFirstRun()
                    val input =
                        (f.binding.inputView as EditText).text.toString()
                    // Only empty input is skipped. The text is not trimmed here, so input of only
                    // spaces still dispatches a search.
                    if (input.isNotEmpty()) {
                        // hide the soft keyboard for the input field
                        val inputView: View = f.binding.inputView as EditText
                        // Failures from the keyboard service are swallowed, so clearing focus and
                        // dispatching the search still happen.
                        try {
                            val manager = m_2.A()
                                .getSystemService(m_2.x("AG5HdSRfWmUmaDhk", "vti7P73v")) as? InputMethodManager
                            manager?.hideSoftInputFromWindow(inputView.windowToken, 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        (f.binding.inputView as EditText).clearFocus()
                        // Moving focus to the root keeps the cleared input from taking focus back.
                        f.binding.root.requestFocus()
                        f.beLocatedViewModel.dispatch(
                            Action.Search(
                                input
                            )
                        )
                    }
                }
            }
        }
    }
}

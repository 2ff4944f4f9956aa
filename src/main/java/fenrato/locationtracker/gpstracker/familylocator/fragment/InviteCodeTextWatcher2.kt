/*
 * Reacts to each edit of the invite-code field. It copies the text into the paste view, hides that
 * view while any text is present, and enables secondTv only at eight or more characters.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.model.Action
import fenrato.locationtracker.gpstracker.familylocator.view.PasteInviteCodeView

class InviteCodeTextWatcher2(
    private val fragment: BeLocatedFragment
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val binding = fragment.binding

        val content = (binding.inputView as EditText).text.toString()
        (binding.pasteView as PasteInviteCodeView).textInEditText = content

        val currentLength = (binding.inputView as EditText).text.length
        // For example, 7 characters leave secondTv disabled at alpha 0.3, while 8 characters
        // enable it at alpha 1.0.
        var shouldEnableButton = currentLength >= 8

        if (currentLength > 0) {
            (binding.pasteView as PasteInviteCodeView).animateHide()
        } else {
            val overlay = binding.mapView as LinearLayout
            val isVisible = overlay.visibility == View.VISIBLE
            // Since before > 0 means characters were removed, this reset runs only when deletion
            // empties the field while mapView is visible. It dispatches an empty Open, clears the
            // paste view's code and refreshes it from the clipboard.
            if (isVisible && before > 0) {
                fragment.beLocatedViewModel.dispatch(Action.Open(""))
                (binding.pasteView as PasteInviteCodeView).setCurrInviteCode("")
                (binding.pasteView as PasteInviteCodeView).updateFromClipboard(false)
            }
        }
        (binding.secondTv as TextView).apply {
            isEnabled = shouldEnableButton
            alpha = if (shouldEnableButton) 1.0f else 0.3f
        }
    }
}

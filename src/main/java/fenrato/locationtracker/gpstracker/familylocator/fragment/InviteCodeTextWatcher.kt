/*
 * Keeps the invite code dialog's display view and confirm button in step with its text field on
 * every change.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.text.Editable
import android.text.TextWatcher

class InviteCodeTextWatcher(private val dialog: EnterInviteCodeDialog) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val layoutView = dialog.binding
        val inviteCode = layoutView.codeInput.text.toString()

        layoutView.codeView.textInEditText = inviteCode

        val length = dialog.binding.codeInput.text.length
        if (length > 0) {
            dialog.binding.codeView.refresh()
        } else if (before > 0) {
            dialog.binding.codeView.setCurrInviteCode("")
            dialog.binding.codeView.setActive(false)
        }

        val threshold = 7
        // The button turns on at 8 characters, e.g. 7 gives false and 8 gives true; when disabled
        // it is drawn at 30% opacity.
        val enabled = length > threshold
        val confirmButton = dialog.binding.btnConfirm

        confirmButton.setEnabled(enabled)
        confirmButton.setAlpha(if (enabled) 1.0f else 0.3f)
    }

    override fun afterTextChanged(s: Editable?) {}
}

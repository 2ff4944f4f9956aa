/*
 * Enables the done button of a UserProfileDialog only while the name field holds non-blank text.
 * Otherwise it disables the button and dims it to half opacity.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher

class NameWatcher(private val target: UserProfileDialog) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Trimming makes whitespace-only input count as empty, and null text is treated the same
        // way.
        if (s?.trim().isNullOrEmpty()) {
            this@NameWatcher.target.binding.doneTv.alpha = 0.5f
            this@NameWatcher.target.binding.doneTv.isEnabled = false
        } else {
            this@NameWatcher.target.binding.doneTv.alpha = 1.0f
            this@NameWatcher.target.binding.doneTv.isEnabled = true
        }
    }
}

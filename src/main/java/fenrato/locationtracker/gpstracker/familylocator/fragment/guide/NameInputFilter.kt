/*
 * Android calls filter on each edit with the inserted text. A null return keeps the input as
 * typed, and any other return replaces it.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

import android.text.InputFilter
import android.text.Spanned

// Blocks a space at the start of the field and trims other input that contains spaces.
class NameInputFilter(private val mode: Int) : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        return when (mode) {
            0 -> {
                when {
                    // A single space becomes empty when the field is empty or the insert is at
                    // position 0, so a name cannot begin with a space. Elsewhere the space is
                    // kept.
                    source == " ".toString() -> {
                        if (dest?.isEmpty() == true || dstart == 0) {
                            ""
                        } else {
                            " "
                        }
                    }
                    // Longer input with spaces loses only its leading and trailing whitespace:
                    // pasting " Ann Lee " inserts "Ann Lee".
                    source?.contains(" ") == true -> source.trim()
                    else -> null
                }
            }
            else -> {
                when {
                    source == " ".toString() -> {
                        if (dest?.isEmpty() == true || dstart == 0) {
                            ""
                        } else {
                            " "
                        }
                    }
                    source?.contains(" ") == true -> source.trim()
                    else -> null
                }
            }
        }
    }
}

/*
 * Checks NameInputFilter(0) together with a 24-character LengthFilter on a plain EditText,
 * inserting and appending text the way typing and pasting would. JUnit creates a new instance per
 * test, so each test gets a fresh, empty field.
 */
package fenrato.locationtracker.gpstracker.familylocator

import android.text.InputFilter
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.NameInputFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The guide's name field: no leading space, spaces trimmed from pasted text, at most 24 characters. */
@RunWith(RobolectricTestRunner::class)
class GuideNameRuleTest {
    private val field = EditText(RuntimeEnvironment.getApplication()).apply {
        // Filters run in array order, so the name filter trims first and the length cut applies to
        // what is left.
        filters = arrayOf(NameInputFilter(0), InputFilter.LengthFilter(24))
    }

    @Test
    fun leadingSpaceIsRefusedAndLaterSpacesKept() {
        field.text.insert(0, " ")
        assertEquals("", field.text.toString())
        field.text.append("Ann")
        field.text.append(" ")
        field.text.append("Lee")
        assertEquals("Ann Lee", field.text.toString())
    }

    @Test
    fun pastedNameIsTrimmedAndCutAt24() {
        field.text.append(" Ann Lee ")
        assertEquals("Ann Lee", field.text.toString())
        field.setText("")
        field.text.append("abcdefghijklmnopqrstuvwxyz")
        // 26 letters go in and the first 24 remain.
        assertEquals(24, field.text.length)
    }
}

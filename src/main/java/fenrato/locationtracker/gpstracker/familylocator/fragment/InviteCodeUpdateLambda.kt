/*
 * Applies an invite code: it saves the code to AppPreferences2, puts it in the input field, and
 * dispatches Action.Open with it to the view model.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.widget.EditText
import androidx.activity.m_2
import app.dao.AppPreferences2
import app.model.Action

class InviteCodeUpdateLambda(
    private val fragment: BeLocatedFragment
) : Function1<String, Unit> {
    override fun invoke(code: String) {
        m_2.x("ZXModBQ_Pg==", "043G8Lt5")
        AppPreferences2.inviteCode = code
        val binding = fragment.binding
        (binding.inputView as EditText).setText(code)
        fragment.beLocatedViewModel.dispatch(Action.Open(code))
    }
}

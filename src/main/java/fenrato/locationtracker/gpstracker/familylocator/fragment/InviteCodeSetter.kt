package fenrato.locationtracker.gpstracker.familylocator.fragment

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class InviteCodeSetter(private val dialog: EnterInviteCodeDialog) : Lambda<Unit>(1), Function1<String, Unit> {

    // Puts the given code into the input field
    override fun invoke(inviteCode: String) {
        // Replaces any existing input rather than appending to it.
        dialog.binding.codeInput.setText(inviteCode)
    }
}

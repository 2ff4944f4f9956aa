package fenrato.locationtracker.gpstracker.familylocator.fragment

/** The user-info dialog closed: the code input takes focus again. */
class InviteDialogDismissAction(private val fragment: BeLocatedFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.inputView.isFocusable = true
        fragment.binding.inputView.isFocusableInTouchMode = true
    }
}

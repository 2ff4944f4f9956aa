/*
 * Forwards a dismiss event to an optional listener, and does nothing when the listener is null.
 */
package dialog

class DismissCallback(private val listener: DismissListener?) : () -> Unit {
    override fun invoke() {
        listener?.onDismiss()
    }
}

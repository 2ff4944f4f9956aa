/*
 * Fills a DialogBuilder with a title, an empty text, an icon and a dismiss callback wrapping the
 * listener.
 */
package dialog

class DialogSetup(private val title: String?, private val icon: Int, private val dismissListener: DismissListener?) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.setTitle(title ?: "")
        builder.setText("")
        builder.setIcon(icon)
        builder.dismissCallback = DismissCallback(dismissListener)
    }
}

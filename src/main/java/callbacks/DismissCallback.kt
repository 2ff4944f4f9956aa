/*
 * Declares a pair of notifications, one when something is shown and one when it is dismissed.
 */
package callbacks

interface DismissCallback {
    fun onShow()
    fun onDismiss()
}

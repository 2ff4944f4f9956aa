// Stand-in for the rate-dialog library's callback interface (see ratedialog/RateDialog.kt).
package ratelistener

/** What the rate dialog reports. */
interface RateCallback {
    fun onCancel()
    fun onFeedback(rating: String, feedback: String)
    fun onGoToStore()
    fun onDismiss()
    fun onSuccess()
}

/*
 * Callback pair that NativeBridge's dispatchEvent calls: onSuccess for a non-empty payload,
 * onFailure otherwise.
 */
package app.tracking

interface ActionListener {
    fun onSuccess()
    fun onFailure()
}

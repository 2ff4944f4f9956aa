package fenrato.locationtracker.gpstracker.familylocator.fragment

/** A server refusal carrying its code; REQUEST_FREQUENCY is the "too many requests" answer, which Retry must not repeat. */
class PurchaseException(val code: Int, message: String) : Exception(message) {
    companion object {
        const val REQUEST_FREQUENCY = 429
    }
}

/** The code an error dialog's message carries, else [ErrorDialogFragment.DEFAULT_CODE]. */
fun String.toCode(): Int = trim().toIntOrNull() ?: ErrorDialogFragment.DEFAULT_CODE

package listener

/** Told when a dialog is dismissed. */
fun interface DialogDismissListener {
    fun onDismiss()
}

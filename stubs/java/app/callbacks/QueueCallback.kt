// Stand-in for FancyShowCaseView's queue listener (me.toptas.fancyshowcase), which no registry serves.
package app.callbacks

fun interface QueueCallback {
    fun onAction()
}

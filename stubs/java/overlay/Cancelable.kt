// Stand-in for FancyShowCaseView's view API (me.toptas.fancyshowcase), which no registry serves.
package overlay

interface Cancelable {
    fun show()
    /** Closes it and tells its dismiss listener. */
    fun hide()
    /** Takes it off the screen, telling no one. */
    fun dispose()
    fun cancel() = dispose()
}

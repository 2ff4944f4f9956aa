// Stand-in for FancyShowCaseView's FancyShowCaseQueue (me.toptas.fancyshowcase), which no registry serves.
package overlay

import app.callbacks.QueueCallback

/** Shows [tasks] one after another; [listener] closes the current one and shows the next. */
class TaskQueue {
    val tasks = ArrayList<Cancelable>()
    var current: Cancelable? = null
    var listener: QueueCallback? = QueueCallback {
        current?.dispose()
        start()
    }

    fun start() {
        current = if (tasks.isEmpty()) null else tasks.removeAt(0)
        current?.show()
    }
}

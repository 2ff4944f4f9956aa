package app.runnables

import app.concurrent.TaskWrapper
import app.delivery.ResultSink
import app.results.ResultCallback
import app.results.ResultConstants
import app.work.TaskSpec
import tasks.TaskExecutor
import tasks.TaskFactory

/**
 * Kinds 0 to 2 of MultiArgRunnable (a prompt task, an executor task, a result delivery), which nothing in the app
 * constructs.
 */
class MultiArgRunnableOthers(
    val kind: Int,
    val first: Any,
    val second: Any,
    val third: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val q_ = first as PromptTarget
                val e_ = second as TaskSpec
                val r_ = third as ScopeOwner
                e_.execute()
                throw NullPointerException()
            }
            1 -> {
                val h_ = first as TaskExecutor
                val runnable = second as Runnable
                val b_ = third as TaskFactory.Callback
                // The runnable is wrapped with its callback and handed to the executor, so it may
                // run on another thread after this returns.
                val g_ = TaskWrapper(4, runnable, b_)
                h_.executor.execute(g_)
            }
            2 -> {
                val b_ = first as ResultSink
                val s = second as String
                val d_ = third as ResultCallback
                val e = ResultConstants.DEFAULT_LIMIT
                b_.deliver(s, d_)
            }
        }
    }
}

package tasks

import completion.CompletionSource
import completion.Task
import app.dispatch.MainThreadTask
import http.CallAdapter.RequestCall
import http.Callback
import http.Response
import reporting.DelegatingCallback
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * Kinds 0, 1 and the rest of DispatchRunnable (an executor task, a task continuation, an HTTP call's callback),
 * which nothing in the app constructs.
 */
class DispatchRunnableOthers(
    val kind: Int,
    val arg1: Any?, val arg2: Any?, val arg3: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (arg1 as ExecutorWrapper).executor.execute(
                MainThreadTask(
                    1, arg2 as Runnable?,
                    arg3 as ScheduledTask.Collector?
                )
            )
            1 -> {
                val callable = arg1 as Callable<*>
                val executor = arg2 as Executor?
                val completionSource = arg3 as CompletionSource<Any?>
                // The callable must return a Task. If call throws or returns something else, the
                // cast or the call fails and completionSource gets that exception.
                try {
                    (callable.call() as Task<Any?>).addListener(
                        executor,
                        DelegatingCallback(completionSource, 8)
                    )
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }
            else -> {
                val job = arg1 as RequestCall.Job
                val callback = arg2 as Callback
                val originalResponse = arg3 as Response?
                val call: RequestCall = job.`this$0`
                // Cancellation is checked when this runs, so a call canceled after the response
                // arrived reports failure and the response is dropped.
                if (call.canceler.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, originalResponse)
                }
            }
        }
    }
}

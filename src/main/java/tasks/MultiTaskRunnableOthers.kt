package tasks

import android.content.Intent
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.local.QueryPurpose
import completion.CompletionSource
import firestore.ExecutorEventListener
import push.PushHandler
import querydata.TargetData
import runnables.TaskRunnable

/**
 * The kinds of MultiTaskRunnable that wait (see README): 0 to 3, the executor, Firestore and push tasks.
 */
class MultiTaskRunnableOthers(val kind: Int, val arg1: Any?, val arg2: Any?, val arg3: Any?) :
    Runnable {
    override fun run() {
        // kind selects how arg1 to arg3 are cast; passing the wrong types for a kind throws at the
        // cast.
        when (kind) {
            0 -> {
                (arg1 as ExecutorWrapper).executor.execute(
                    TaskRunnable(
                        2, arg2 as Runnable?,
                        arg3 as ScheduledTask.Collector?
                    )
                )
            }
            1 -> {
                // Events arriving after the listener is stopped are dropped and never reach the
                // delegate.
                val listener = arg1 as ExecutorEventListener<Any?>
                val error = arg3 as FirebaseFirestoreException?

                if (!listener.stopped) listener.delegate.onEvent(arg2, error)
            }
            2 -> {
                val localStore = arg1 as com.google.firebase.firestore.local.a_2
                val holder = arg2 as com.google.firebase.firestore.local.a_2.a_3
                val target = arg3 as com.google.firebase.firestore.core.q_2
                val idGenerator = localStore.l
                val tid = idGenerator.nextId
                // Ids step by 2, so each new id keeps the parity of the previous one, e.g. 4, 6,
                // 8.
                idGenerator.nextId = tid + 2
                holder.b = tid
                val targetData = TargetData(target, tid, localStore.a.o().d(), QueryPurpose.LISTEN)
                holder.a = targetData
                localStore.i.g(targetData)
            }
            3 -> {
                // The finally block completes the source even if process throws, so waiters are
                // never left pending; the exception still propagates.
                try {
                    (arg1 as PushHandler).process(arg2 as Intent?)
                } finally {
                    (arg3 as CompletionSource<Any?>).setResult(null)
                }
            }
        }
    }
}

/*
 * Wraps a Firestore listener of type d_2 so that each event it receives is handed to an executor
 * instead of being handled on the thread that delivered it. The wrapper, the value and the error
 * are bundled into a MultiTaskRunnable.
 */
package firestore;

import com.google.firebase.firestore.FirebaseFirestoreException;

import tasks.MultiTaskRunnable;

import java.util.concurrent.Executor;

import measurement.TaskExecutor;

public final class ExecutorEventListener<T> implements com.google.firebase.firestore.d_2<T> {
    public final com.google.firebase.firestore.d_2<T> delegate;
    public final Executor executor;
    public volatile boolean stopped = false;

    public ExecutorEventListener(TaskExecutor taskExecutor, com.google.firebase.firestore.j_2 listener) {
        this.executor = taskExecutor;
        this.delegate = listener;
    }

    @Override
    public final void a(T t, FirebaseFirestoreException firebaseFirestoreException) {
        // The value or error is passed on unchanged together with this wrapper, so the runnable
        // can reach both the delegate and the stopped flag.
        this.executor.execute(new MultiTaskRunnable(1, this, t, firebaseFirestoreException));
    }
}

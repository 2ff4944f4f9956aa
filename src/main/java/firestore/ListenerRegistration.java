/*
 * Handle for an active snapshot listener. Removing it marks the wrapped listener stopped and
 * queues a task on the engine that receives the query listener.
 */
package firestore;

import com.google.firebase.firestore.core.ViewSnapshot;
import com.google.firebase.firestore.core.n_2;

import jobs.IndexedRunnable;

public final class ListenerRegistration implements com.google.firebase.firestore.h_2 {
    public final n_2 listener;
    public final com.google.firebase.firestore.core.g_2 syncEngine;
    public final ExecutorEventListener<ViewSnapshot> wrappedListener;

    public ListenerRegistration(com.google.firebase.firestore.core.g_2 syncEngine, n_2 listener,
            ExecutorEventListener<ViewSnapshot> wrappedListener) {
        this.syncEngine = syncEngine;
        this.listener = listener;
        this.wrappedListener = wrappedListener;
    }

    @Override
    public final void remove() {
        // The flag is set before the removal task is queued, so it is already up while that task
        // waits its turn.
        this.wrappedListener.stopped = true;
        com.google.firebase.firestore.core.g_2 engine = this.syncEngine;
        n_2 queryListener = this.listener;
        engine.b();
        engine.d.c(new IndexedRunnable(6, engine, queryListener));
    }
}

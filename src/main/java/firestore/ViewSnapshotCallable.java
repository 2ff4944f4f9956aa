/*
 * Callable that computes a view snapshot for one query. It runs the query through syncEngine.f
 * with true as the second argument and builds a fresh r_2 from the query and the result's second
 * element. It feeds the first element through view.c and then view.a, and returns the ViewSnapshot
 * in the final result's a field.
 */
package firestore;

import app.runnables.ValuePair;

import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.core.ViewSnapshot;
import com.google.firebase.firestore.core.r_2;

import java.util.concurrent.Callable;

public final class ViewSnapshotCallable implements Callable {
    public final Query query;
    public final com.google.firebase.firestore.core.g_2 syncEngine;

    public ViewSnapshotCallable(com.google.firebase.firestore.core.g_2 syncEngine, Query query) {
        this.syncEngine = syncEngine;
        this.query = query;
    }

    @Override
    public final Object call() {
        ValuePair queryResult = this.syncEngine.f.a(this.query, true);
        r_2 view = new r_2(this.query, (com.google.firebase.database.collection.c_2) queryResult.second);
        return (ViewSnapshot) view.a(view.c((com.google.firebase.database.collection.b_2) queryResult.first, null), null).a;
    }
}

/*
 * Immutable triple tying a query to its integer target id and the r_2 held as view.
 */
package firestore;

import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.core.r_2;

public final class QueryTarget {
    public final Query query;
    public final int targetId;
    public final r_2 view;

    public QueryTarget(Query query, int targetId, r_2 view) {
        this.query = query;
        this.targetId = targetId;
        this.view = view;
    }
}

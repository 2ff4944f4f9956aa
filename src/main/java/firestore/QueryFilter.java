/*
 * Abstract filter contract: it exposes the collection id, field filters, order-by field and nested
 * sub-filters, and tests whether a stored document matches.
 */
package firestore;

import com.google.firebase.firestore.core.FieldFilter;

import java.util.List;

import model.FieldReference;
import model.StoredDocument;

public abstract class QueryFilter {
    public abstract String getCollectionId();

    public abstract List<FieldFilter> getFieldFilters();

    public abstract FieldReference getOrderBy();

    public abstract List<QueryFilter> getSubFilters();

    public abstract boolean matches(StoredDocument document);
}

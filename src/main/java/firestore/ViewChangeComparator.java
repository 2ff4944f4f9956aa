/*
 * Orders document view changes. It compares first the integers that r_2.b returns for each change.
 * On a tie it applies the comparator from the view's a_5.b() to each change's b field.
 */
package firestore;

import com.google.firebase.firestore.core.DocumentViewChange;
import com.google.firebase.firestore.core.r_2;

import java.util.Comparator;

import util.Comparisons;

public final class ViewChangeComparator implements Comparator {
    public final r_2 view;

    public ViewChangeComparator(r_2 view) {
        this.view = view;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        DocumentViewChange documentViewChange = (DocumentViewChange) obj;
        DocumentViewChange documentViewChange2 = (DocumentViewChange) obj2;
        r_2 currentView = this.view;
        int result = Comparisons.compareInts(r_2.b(documentViewChange), r_2.b(documentViewChange2));
        documentViewChange.a.compareTo(documentViewChange2.a);
        return result == 0 ? currentView.a_5.b().compare(documentViewChange.b, documentViewChange2.b) : result;
    }
}

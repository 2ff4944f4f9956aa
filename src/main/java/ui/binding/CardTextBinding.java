/*
 * Binds a LinearLayout root with a title and a subtitle TextView; inflate builds it from
 * fragment_main and finds both text views by id.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class CardTextBinding implements androidx.viewbinding.ViewBinding {
   public final LinearLayout root;
   public final TextView subtitleView;
   public final TextView titleView;

   public CardTextBinding(LinearLayout root, TextView subtitleView, TextView titleView, int value) {
      this.root = root;
      this.subtitleView = subtitleView;
      this.titleView = titleView;
   }

   /** The layout of MainFragment. */
   public static CardTextBinding inflate(android.view.LayoutInflater inflater) {
      // Inflated with no parent and attach false, so the root is returned unattached; the cast
      // needs the layout's root to be a LinearLayout.
      LinearLayout root = (LinearLayout) inflater.inflate(fenrato.locationtracker.gpstracker.familylocator.R.layout.fragment_main, null, false);
      // findViewById yields null for an id the layout lacks, and the constructor stores that null
      // unchecked, so either TextView field can be null.
      return new CardTextBinding(root, root.findViewById(fenrato.locationtracker.gpstracker.familylocator.R.id.subtitleView),
            root.findViewById(fenrato.locationtracker.gpstracker.familylocator.R.id.titleView), 0);
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }
}

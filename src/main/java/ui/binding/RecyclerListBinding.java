/*
 * Inflates fragment_locate_detail and binds its RecyclerView; the LinearLayout root is not kept,
 * so getRoot recovers it from the list's parent.
 */
package ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding implements androidx.viewbinding.ViewBinding {
   public final RecyclerView recyclerView;

   public RecyclerListBinding(LinearLayout root, RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
   }

   /** The layout of LocateDetailFragment. */
   public static RecyclerListBinding inflate(android.view.LayoutInflater inflater) {
      // Inflated detached with no parent; the cast needs the layout's root to be a LinearLayout.
      LinearLayout root = (LinearLayout) inflater.inflate(fenrato.locationtracker.gpstracker.familylocator.R.layout.fragment_locate_detail, null, false);
      return new RecyclerListBinding(root, root.findViewById(fenrato.locationtracker.gpstracker.familylocator.R.id.recyclerView));
   }

   @Override
   public LinearLayout getRoot() {
      // Throws NullPointerException if the list is absent and ClassCastException if its parent is
      // not a LinearLayout.
      return (LinearLayout) recyclerView.getParent();
   }
}

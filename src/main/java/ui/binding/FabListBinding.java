/*
 * Binds the floating action button and list of fragment_locate; inflate looks both up by id, and
 * getRoot recovers the root through the list's parent.
 */
package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabListBinding implements androidx.viewbinding.ViewBinding {
   public final FloatingActionButton fab;
   public final RecyclerView recyclerView;

   /**
    * rootView is not kept in a field; getRoot reaches the root again through recyclerView.
    */
   public FabListBinding(ConstraintLayout rootView, FloatingActionButton fab, RecyclerView recyclerView) {
      this.fab = fab;
      this.recyclerView = recyclerView;
   }

   /** The layout of LocateFragment. */
   public static FabListBinding inflate(android.view.LayoutInflater inflater) {
      ConstraintLayout root = (ConstraintLayout) inflater.inflate(fenrato.locationtracker.gpstracker.familylocator.R.layout.fragment_locate, null, false);
      return new FabListBinding(root, root.findViewById(fenrato.locationtracker.gpstracker.familylocator.R.id.fab),
            root.findViewById(fenrato.locationtracker.gpstracker.familylocator.R.id.recyclerView));
   }

   @Override
   public ConstraintLayout getRoot() {
      // Requires recyclerView to be non-null and its parent to be a ConstraintLayout; otherwise
      // this throws NullPointerException or ClassCastException.
      return (ConstraintLayout) recyclerView.getParent();
   }
}

/*
 * Wraps one RecyclerView that is both the bound list and the root, so getRoot returns it with its
 * own type.
 */
package ui.binding;

import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding implements androidx.viewbinding.ViewBinding {
   public final RecyclerView recyclerView;

   public ListBinding(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
   }

   @Override
   public RecyclerView getRoot() {
      return recyclerView;
   }
}

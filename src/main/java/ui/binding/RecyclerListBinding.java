package ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding implements e2.a_2 {
   public final RecyclerView recyclerView;

   /**
    * Only the RecyclerView is kept from the two arguments.
    */
   public RecyclerListBinding(LinearLayout root, RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
   }
}

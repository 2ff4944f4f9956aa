package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabListBinding implements e2.a_2 {
   public final FloatingActionButton fab;
   public final RecyclerView recyclerView;

   /**
    * Only fab and recyclerView are kept; both references are final and set once.
    */
   public FabListBinding(ConstraintLayout rootView, FloatingActionButton fab, RecyclerView recyclerView) {
      this.fab = fab;
      this.recyclerView = recyclerView;
   }
}

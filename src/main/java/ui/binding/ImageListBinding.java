package ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageListBinding implements e2.a_2 {
   public final ImageView imageView;
   public final RecyclerView recyclerView;

   /**
    * Only imageView and recyclerView are kept; both are final and assigned once.
    */
   public ImageListBinding(ConstraintLayout root, ImageView imageView, RecyclerView recyclerView) {
      this.imageView = imageView;
      this.recyclerView = recyclerView;
   }
}

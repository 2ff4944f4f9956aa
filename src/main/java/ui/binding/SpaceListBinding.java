package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SpaceListBinding implements e2.a_2 {
   public final ImageView imageView;
   public final RecyclerView recyclerView;
   public final Space spaceView;
   public final TextView textView;

   /**
    * Of six arguments only imageView, recyclerView, spaceView and textView are stored; each is
    * final and set once.
    */
   public SpaceListBinding(ConstraintLayout rootView, LinearLayout permissionRoot, ImageView imageView, RecyclerView recyclerView, Space spaceView, TextView textView) {
      this.imageView = imageView;
      this.recyclerView = recyclerView;
      this.spaceView = spaceView;
      this.textView = textView;
   }
}

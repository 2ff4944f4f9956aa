/*
 * Inflates fragment_language and binds its ConstraintLayout root, an ImageView, a RecyclerView and
 * a back ImageView, finding each child by id under the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fenrato.locationtracker.gpstracker.familylocator.R;

public final class ImageListBinding implements androidx.viewbinding.ViewBinding {
   public final ConstraintLayout root;
   public final ImageView backIv;
   public final ImageView imageView;
   public final RecyclerView recyclerView;

   public ImageListBinding(ConstraintLayout root, ImageView imageView, RecyclerView recyclerView) {
      this.imageView = imageView;
      this.recyclerView = recyclerView;
      this.root = root;
      // backIv is not a constructor argument; the constructor looks it up under root itself, so
      // root must be non-null, and backIv stays null if the layout has no R.id.backIv.
      this.backIv = root.findViewById(R.id.backIv);
   }

   public static ImageListBinding inflate(LayoutInflater inflater) {
      // Inflated with no parent and attach false, so the caller must attach the returned root
      // itself.
      ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_language, null, false);
      return new ImageListBinding(root, root.findViewById(R.id.imageView), root.findViewById(R.id.recyclerView));
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}

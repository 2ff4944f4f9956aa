/*
 * Inflates layout_locating_user_list detached and binds its ConstraintLayout root with a
 * LinearLayout, an image, a list, a Space and a text view, each found by id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fenrato.locationtracker.gpstracker.familylocator.R;

public final class SpaceListBinding implements androidx.viewbinding.ViewBinding {
   public final ConstraintLayout rootView;
   public final LinearLayout addLy;
   public final ImageView imageView;
   public final RecyclerView recyclerView;
   public final Space spaceView;
   public final TextView textView;

   /**
    * Each view is final and set once.
    */
   public SpaceListBinding(ConstraintLayout rootView, LinearLayout permissionRoot, ImageView imageView, RecyclerView recyclerView, Space spaceView, TextView textView) {
      this.rootView = rootView;
      // The LinearLayout argument, named permissionRoot, is stored as addLy, and inflate fills it
      // from R.id.addLy.
      this.addLy = permissionRoot;
      this.imageView = imageView;
      this.recyclerView = recyclerView;
      this.spaceView = spaceView;
      this.textView = textView;
   }

   @Override
   public View getRoot() {
      // The return type is View although the field is a ConstraintLayout, so callers must cast to
      // use ConstraintLayout methods.
      return rootView;
   }

   public static SpaceListBinding inflate(LayoutInflater inflater) {
      // With no parent, the root's own layout_ attributes are not resolved against a parent, and
      // the caller must attach the returned root.
      View root = inflater.inflate(R.layout.layout_locating_user_list, (ViewGroup) null, false);
      // findViewById results are passed in unchecked, so any id the layout lacks leaves that field
      // null.
      return new SpaceListBinding((ConstraintLayout) root, root.findViewById(R.id.addLy), root.findViewById(R.id.imageView),
            root.findViewById(R.id.recyclerView), root.findViewById(R.id.spaceView), root.findViewById(R.id.textView));
   }
}

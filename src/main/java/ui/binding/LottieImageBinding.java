/*
 * Binds the user icon layout, a ConstraintLayout with a divider, text, image and Lottie animation,
 * building it by inflating that layout and finding each child by id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import fenrato.locationtracker.gpstracker.familylocator.R;

public final class LottieImageBinding implements androidx.viewbinding.ViewBinding {
   public final ConstraintLayout root;
   public final LottieAnimationView animationView;
   public final View divider;
   public final ImageView imageView;
   public final TextView textView;

   public LottieImageBinding(ConstraintLayout root, View divider, TextView textView, ImageView imageView, LottieAnimationView animationView) {
      this.root = root;
      this.animationView = animationView;
      this.divider = divider;
      this.imageView = imageView;
      this.textView = textView;
   }

   public static LottieImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
      // Passing false returns the inflated layout itself rather than the parent, so it can be cast
      // below; attaching is then done by hand only when attach is true.
      View root = inflater.inflate(R.layout.layout_user_icon, parent, false);
      if (attach) {
         parent.addView(root);
      }
      // The arguments follow the constructor's order, not the field order, and the cast requires
      // the layout root to be a ConstraintLayout.
      return new LottieImageBinding((ConstraintLayout) root, root.findViewById(R.id.divider), root.findViewById(R.id.textView), root.findViewById(R.id.imageView), root.findViewById(R.id.animationView));
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}

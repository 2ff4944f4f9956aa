/*
 * Holds the root of a guide info page with its back arrow and two text views, and hands back that
 * root through getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Binding of the guide's info pages: back arrow, "go" and "I know". */
public final class ImageTextBinding implements androidx.viewbinding.ViewBinding {
   public final ImageView backIv;
   public final TextView goTv;
   public final TextView iKnowTv;
   /**
    * Kept private, unlike the child views, so callers reach it only through getRoot.
    */
   private final View rootView;

   public ImageTextBinding(View rootView, ImageView backIv, TextView goTv, TextView iKnowTv) {
      this.rootView = rootView;
      this.backIv = backIv;
      this.goTv = goTv;
      this.iKnowTv = iKnowTv;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}

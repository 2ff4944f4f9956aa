/*
 * Groups an image and two text views as a view binding without storing any root view.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTwoTextBinding implements androidx.viewbinding.ViewBinding {
   public final ImageView imageView;
   public final TextView subtitleTv;
   public final TextView titleTv;

   public ImageTwoTextBinding(ImageView imageView, TextView subtitleTv, TextView titleTv) {
      this.imageView = imageView;
      this.subtitleTv = subtitleTv;
      this.titleTv = titleTv;
   }

   @Override
   public android.view.View getRoot() {
      // Derives the root from the image view's current parent, so it is null while imageView has
      // no parent, and the cast assumes that parent is a View.
      return (android.view.View) imageView.getParent();
   }
}

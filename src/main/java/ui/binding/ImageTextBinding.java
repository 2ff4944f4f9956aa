package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTextBinding implements e2.a_2 {
   public final ImageView iconView;
   public final TextView subtitleView;
   public final TextView titleView;

   /**
    * Subtitle precedes title; both are TextViews, so a swapped call compiles unnoticed.
    */
   public ImageTextBinding(ImageView iconView, TextView subtitleView, TextView titleView) {
      this.iconView = iconView;
      this.subtitleView = subtitleView;
      this.titleView = titleView;
   }
}

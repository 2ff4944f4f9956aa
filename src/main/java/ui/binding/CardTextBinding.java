package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class CardTextBinding implements androidx.viewbinding.ViewBinding {
   public final LinearLayout root;
   public final TextView subtitleView;
   public final TextView titleView;

   /**
    * Subtitle comes before title here, and both are TextViews, so swapped arguments still compile.
    */
   public CardTextBinding(LinearLayout root, TextView subtitleView, TextView titleView, int value) {
      this.root = root;
      this.subtitleView = subtitleView;
      this.titleView = titleView;
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }
}

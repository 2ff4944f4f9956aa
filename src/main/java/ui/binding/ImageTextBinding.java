package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Binding of the guide's info pages: back arrow, "go" and "I know". */
public final class ImageTextBinding implements androidx.viewbinding.ViewBinding {
   public final ImageView backIv;
   public final TextView goTv;
   public final TextView iKnowTv;

   public ImageTextBinding(ImageView backIv, TextView goTv, TextView iKnowTv) {
      this.backIv = backIv;
      this.goTv = goTv;
      this.iKnowTv = iKnowTv;
   }

   @Override
   public View getRoot() {
      return backIv.getRootView();
   }
}

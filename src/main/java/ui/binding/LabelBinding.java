package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class LabelBinding implements androidx.viewbinding.ViewBinding {
   public final LinearLayout root;
   public final TextView textView;

   /**
    * Both root and textView are final and assigned once here.
    */
   public LabelBinding(LinearLayout root, TextView textView) {
      this.root = root;
      this.textView = textView;
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }
}

package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class LabelBinding implements e2.a_2 {
   public final LinearLayout root;
   public final TextView textView;

   /**
    * Both root and textView are final and assigned once here.
    */
   public LabelBinding(LinearLayout root, TextView textView) {
      this.root = root;
      this.textView = textView;
   }
}

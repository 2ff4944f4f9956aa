package ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;

public final class FrameButtonBinding implements e2.a_2 {
   public final FrameLayout frameLayout;

   /**
    * Only the FrameLayout root is kept, as frameLayout.
    */
   public FrameButtonBinding(FrameLayout rootView, Button button) {
      this.frameLayout = rootView;
   }
}

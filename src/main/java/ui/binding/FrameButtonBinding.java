/*
 * Holds a single FrameLayout as its root; the constructor sets it once and getRoot returns it.
 */
package ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;

public final class FrameButtonBinding implements androidx.viewbinding.ViewBinding {
   public final FrameLayout frameLayout;

   public FrameButtonBinding(FrameLayout rootView, Button button) {
      this.frameLayout = rootView;
   }

   @Override
   public FrameLayout getRoot() {
      return frameLayout;
   }
}

// Stand-in for razerdp BasePopup's settings holder (the library is not served): only the fields BasePopMenu sets.
package razerdp.basepopup;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

public class BasePopupHelper {
   public int flags;
   /** Background drawable; null for none. */
   public Drawable w;
   public boolean p;
   public BasePopupWindow.GravityMode r;
   public BasePopupWindow.GravityMode s;
   /** The popup's gravity against the anchor. */
   public int t;
   /** Layout direction: 1 right to left, 0 left to right. */
   public int u;
   /** The content view's margins from its layout. */
   public ViewGroup.MarginLayoutParams B;

   /** Sets or clears a flag bit. */
   public void l(int flag, boolean on) {
      flags = on ? flags | flag : flags & ~flag;
   }
}

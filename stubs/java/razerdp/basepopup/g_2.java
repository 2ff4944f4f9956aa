// Stand-in for razerdp BasePopup's content-view setup runnable (the library is not served).
package razerdp.basepopup;

import android.view.View;

public class g_2 implements Runnable {
   private final BasePopupWindow popup;
   private final View contentView;

   public g_2(BasePopupWindow popup, View contentView) {
      this.popup = popup;
      this.contentView = contentView;
   }

   @Override
   public void run() {
      popup.h = contentView;
      if (contentView != null) popup.q(contentView);
   }
}

// Stand-in for razerdp BasePopup (com.github.razerdp:BasePopup, not served): a PopupWindow that shows the content view anchored to a view.
package razerdp.basepopup;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
   public enum GravityMode { RELATIVE_TO_ANCHOR, ALIGN_TO_ANCHOR_SIDE }

   /** The popup's settings. */
   public final BasePopupHelper c = new BasePopupHelper();
   /** The context the popup was made with, when it is a ContextWrapper. */
   public ContextWrapper d;
   /** The content view. */
   public View h;
   /** Sets the content view up; run at once when there is a context. */
   public Runnable l;
   private PopupWindow window;

   public BasePopupWindow(Context context) {
      d = context instanceof ContextWrapper ? (ContextWrapper) context : null;
      if (e_2.c == null) e_2.c = (Application) context.getApplicationContext();
   }

   /** Called on a touch outside the popup: dismisses it. */
   public void h() {
      i(true);
   }

   /** Dismisses the popup. */
   public void i(boolean animate) {
      if (window != null) window.dismiss();
   }

   /** Called with the anchor's and the popup's screen bounds before the popup shows. */
   public void o(Rect anchorBounds, Rect popupRect) {
   }

   /** Called once the content view is set. */
   public void q(View contentView) {
   }

   /** Shows the popup below the anchor (above when c.t asks for TOP or there is no room below), aligned to c.t's side. */
   public void t(View anchor, boolean animate) {
      if (h == null || anchor == null) return;
      h.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
      int w = h.getMeasuredWidth(), ht = h.getMeasuredHeight();
      int[] loc = new int[2];
      anchor.getLocationOnScreen(loc);
      Rect anchorBounds = new Rect(loc[0], loc[1], loc[0] + anchor.getWidth(), loc[1] + anchor.getHeight());
      boolean end = (c.t & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
      int left = end ? anchorBounds.right - w : anchorBounds.left;
      boolean above = (c.t & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP
            || anchorBounds.bottom + ht > anchor.getResources().getDisplayMetrics().heightPixels;
      int top = above ? anchorBounds.top - ht : anchorBounds.bottom;
      o(anchorBounds, new Rect(left, top, left + w, top + ht));
      // o may change the gravity: place the popup by the gravity it leaves.
      end = (c.t & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
      above = (c.t & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP || above;
      h.setLayoutDirection(c.u == 1 ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
      if (h.getParent() instanceof ViewGroup) ((ViewGroup) h.getParent()).removeView(h);
      window = new PopupWindow(h, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
      window.setBackgroundDrawable(new ColorDrawable(0));
      window.setOutsideTouchable(true);
      window.setTouchInterceptor((v, event) -> {
         if (event.getAction() == MotionEvent.ACTION_OUTSIDE) { h(); return true; }
         return false;
      });
      window.showAsDropDown(anchor, 0, above ? -(anchor.getHeight() + ht) : 0, end ? Gravity.END : Gravity.START);
   }
}

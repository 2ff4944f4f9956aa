/*
 * Holds the FrameLayout root and four of its child views as final fields, so a caller reads them
 * without repeated lookups.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of dialog_fcm_token_error that FcmTokenErrorDialog keeps. */
public final class FcmTokenErrorBinding implements androidx.viewbinding.ViewBinding {
   public final FrameLayout root;
   public final ImageView btnClose;
   public final TextView tip1Tv;
   public final TextView tryAgainTv;
   public final TextView tvTitle;

   /**
    * Stores the views exactly as given, with no lookup and no null check, so the caller must find
    * them in the inflated layout first.
    */
   public FcmTokenErrorBinding(FrameLayout root, ImageView btnClose, TextView tip1Tv, TextView tryAgainTv, TextView tvTitle) {
      this.root = root;
      this.btnClose = btnClose;
      this.tip1Tv = tip1Tv;
      this.tryAgainTv = tryAgainTv;
      this.tvTitle = tvTitle;
   }

   @Override
   public FrameLayout getRoot() {
      return root;
   }
}

/*
 * Holds a ConstraintLayout root with a back image, an icon image, a title and a subtitle. getRoot
 * and getRootView both return that same root.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileBinding implements androidx.viewbinding.ViewBinding {
   public final ConstraintLayout root;
   public final ImageView backImageView;
   public final ImageView imageView;
   public final TextView subtitleTv;
   public final TextView titleTv;

   /**
    * iconView is stored as imageView; each other stored field takes the argument of the same name.
    */
   public ProfileBinding(ConstraintLayout root, LinearLayout inviteDevice, AppCompatTextView inviteSub, ImageView inviteLabel, TextView inviteTitle, LinearLayout locateDevice, LinearLayout notification, LinearLayout setting, ImageView iconView, ImageView backImageView, TextView titleTv, TextView premiumSub, TextView subtitleTv) {
      this.root = root;
      this.backImageView = backImageView;
      this.imageView = iconView;
      this.subtitleTv = subtitleTv;
      this.titleTv = titleTv;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }

   /** The dialog's root, as RateFeedbackDialog returns it. */
   public ConstraintLayout getRootView() {
      return root;
   }
}

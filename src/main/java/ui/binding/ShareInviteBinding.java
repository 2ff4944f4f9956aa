/*
 * Holds the share dialog's ConstraintLayout root and four of its views as final fields, which the
 * caller fills through the public constructor, since there is no inflate or bind here.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The share-invite dialog (dialog_share_invite_code); ShareInviteDialog looks its views up itself. */
public final class ShareInviteBinding implements androidx.viewbinding.ViewBinding {
   public final ConstraintLayout rootView;
   public final View bgView;
   public final ImageView btnClose;
   public final TextView copyAndSendTv, inviteCodeTv;

   /**
    * The arguments are stored without checks, so a null view passed in shows up only when the
    * dialog uses that field.
    */
   public ShareInviteBinding(ConstraintLayout rootView, View bgView, ImageView btnClose, TextView copyAndSendTv, TextView inviteCodeTv) {
      this.rootView = rootView;
      this.bgView = bgView;
      this.btnClose = btnClose;
      this.copyAndSendTv = copyAndSendTv;
      this.inviteCodeTv = inviteCodeTv;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}

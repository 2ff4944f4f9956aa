/*
 * Keeps the profile editor's views under a ConstraintLayout root: a name field, the user icon,
 * cancel and done texts and a tip, all supplied by whoever created the layout.
 */
package ui.binding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fenrato.locationtracker.gpstracker.familylocator.view.UserIconView;

public final class UserProfileBinding implements androidx.viewbinding.ViewBinding {
   public final ConstraintLayout root;
   public final TextView cancelTv;
   public final TextView doneTv;
   public final EditText nameEt;
   public final TextView tipEditTv;
   public final UserIconView userIconView;

   /**
    * No lookup or inflation happens here, and each view is stored exactly as passed.
    */
   public UserProfileBinding(ConstraintLayout root, TextView cancelTv, TextView doneTv, EditText nameEt, TextView tipEditTv, UserIconView userIconView) {
      this.root = root;
      this.cancelTv = cancelTv;
      this.doneTv = doneTv;
      this.nameEt = nameEt;
      this.tipEditTv = tipEditTv;
      this.userIconView = userIconView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}

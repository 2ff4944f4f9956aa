package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fenrato.locationtracker.gpstracker.familylocator.R;
import fenrato.locationtracker.gpstracker.familylocator.view.PasteInviteCodeView;

public final class EnterInviteCodeBinding implements androidx.viewbinding.ViewBinding {
   public final ConstraintLayout root;
   public final ConstraintLayout container;
   public final EditText codeInput;
   public final PasteInviteCodeView codeView;
   public final TextView btnConfirm;
   public final View closeIv;

   public EnterInviteCodeBinding(ConstraintLayout root, ConstraintLayout container, EditText codeInput, PasteInviteCodeView codeView, TextView btnConfirm, View closeIv) {
      this.root = root;
      this.container = container;
      this.codeInput = codeInput;
      this.codeView = codeView;
      this.btnConfirm = btnConfirm;
      this.closeIv = closeIv;
   }

   public static EnterInviteCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
      View root = inflater.inflate(R.layout.dialog_enter_invite_code, parent, false);
      if (attach) {
         parent.addView(root);
      }
      return new EnterInviteCodeBinding((ConstraintLayout) root, root.findViewById(R.id.container), root.findViewById(R.id.codeInput),
            root.findViewById(R.id.codeView), root.findViewById(R.id.btnConfirm), root.findViewById(R.id.closeIv));
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}

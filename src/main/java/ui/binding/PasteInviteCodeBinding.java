/*
 * Inflates the paste-invite-code layout and keeps its LinearLayout root plus a code text, a close
 * layer and a paste text, which inflate finds by id before it builds the binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenrato.locationtracker.gpstracker.familylocator.R;

public final class PasteInviteCodeBinding implements androidx.viewbinding.ViewBinding {
   public final LinearLayout root;
   public final TextView codeTv;
   public final View closeLayer;
   public final TextView pasteTv;

   public PasteInviteCodeBinding(LinearLayout root, TextView codeTv, View closeLayer, TextView pasteTv) {
      this.root = root;
      this.codeTv = codeTv;
      this.closeLayer = closeLayer;
      this.pasteTv = pasteTv;
   }

   public static PasteInviteCodeBinding inflate(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.layout_paste_invite_code, null, false);
      // The lookups run on the fresh root, and a missing id passes null into the constructor,
      // which stores it without a check.
      return new PasteInviteCodeBinding((LinearLayout) root, root.findViewById(R.id.codeTv), root.findViewById(R.id.closeLayer), root.findViewById(R.id.pasteTv));
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }
}

/*
 * Inflates layout_list_rount_top detached and wraps its ConstraintLayout root, which is the
 * binding's only view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import fenrato.locationtracker.gpstracker.familylocator.R;

public final class TopRoundListBinding implements androidx.viewbinding.ViewBinding {
   public final ConstraintLayout root;

   public TopRoundListBinding(ConstraintLayout rootView) {
      this.root = rootView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }

   public static TopRoundListBinding inflate(LayoutInflater inflater) {
      // With no parent and attach false, the caller must add the returned root to a hierarchy; the
      // cast fails if the root is not a ConstraintLayout.
      View rootView = inflater.inflate(R.layout.layout_list_rount_top, null, false);
      // A null inflation result raises NullPointerException, with the value x returns as its
      // message.
      if (rootView == null) {
         throw new NullPointerException(androidx.activity.m_2.x("I28ZdCBpV3c=", "ZnQvv2iq"));
      } else {
         return new TopRoundListBinding((ConstraintLayout) rootView);
      }
   }
}

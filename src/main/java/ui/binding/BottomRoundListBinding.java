/*
 * Inflates layout_list_rount_bottom without a parent and wraps its ConstraintLayout root, which is
 * the only view the binding holds.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import fenrato.locationtracker.gpstracker.familylocator.R;

public final class BottomRoundListBinding implements androidx.viewbinding.ViewBinding {
   public final ConstraintLayout root;

   public BottomRoundListBinding(ConstraintLayout rootView) {
      this.root = rootView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }

   /**
    * With a null parent and attach false, the root comes back detached, so the caller must add it
    * to a hierarchy; the cast fails if the root is not a ConstraintLayout.
    */
   public static BottomRoundListBinding inflate(LayoutInflater inflater) {
      View rootView = inflater.inflate(R.layout.layout_list_rount_bottom, null, false);
      // A null inflation result raises NullPointerException, with the value x returns as its
      // message.
      if (rootView == null) {
         throw new NullPointerException(androidx.activity.m_2.x("PG8ZdBppFHc=", "nVNvLqJX"));
      } else {
         return new BottomRoundListBinding((ConstraintLayout) rootView);
      }
   }
}

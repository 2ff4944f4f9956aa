/*
 * Inflates the map-type sheet and caches its views: two selectable rows, each with an image and a
 * label, plus a close text. The views are found once in the constructor, and a root inflated
 * elsewhere can go to the public constructor instead of inflate.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fenrato.locationtracker.gpstracker.familylocator.R;

/** The map-type bottom sheet (dialog_map_type). */
public final class MapTypeBinding implements androidx.viewbinding.ViewBinding {
   public final ConstraintLayout rootView;
   public final View streetSelectView, satelliteSelectView;
   public final ImageView streetTypeIv, satelliteTypeIv;
   public final TextView normalTv, satelliteTv, closeTv;

   public MapTypeBinding(ConstraintLayout root) {
      rootView = root;
      streetSelectView = root.findViewById(R.id.streetSelectView);
      satelliteSelectView = root.findViewById(R.id.satelliteSelectView);
      streetTypeIv = root.findViewById(R.id.streetTypeIv);
      satelliteTypeIv = root.findViewById(R.id.satelliteTypeIv);
      normalTv = root.findViewById(R.id.normalTv);
      satelliteTv = root.findViewById(R.id.satelliteTv);
      closeTv = root.findViewById(R.id.closeTv);
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static MapTypeBinding inflate(LayoutInflater inflater) {
      // The cast requires the layout's root to be a ConstraintLayout, and with no parent the
      // root's XML layout_ attributes have no effect until it is attached.
      return new MapTypeBinding((ConstraintLayout) inflater.inflate(R.layout.dialog_map_type, (ViewGroup) null, false));
   }
}

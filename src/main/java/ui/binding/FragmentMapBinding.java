/*
 * Inflates the map tab's layout and looks up its views once in the constructor, giving the
 * fragment typed fields for the map area, the buttons, the pop-up, the progress bar and the user
 * list. Several fields are second names for one view, so a change made through either name shows
 * in both. inflate is the usual entry, and the public constructor also accepts a root inflated
 * elsewhere.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import fenrato.locationtracker.gpstracker.familylocator.R;
import fenrato.locationtracker.gpstracker.familylocator.view.LocatingUserListView;

/** The map tab's views; locatingList, locatingView and overlay are the one bottom list, pgPopView and guide the one pop-up, as the callers name them. */
public final class FragmentMapBinding implements androidx.viewbinding.ViewBinding {
   public final ConstraintLayout rootView, mapContainer;
   public final View mapLy, mapMaskView, mapHolder, anchorView, mapTypeView, findMeView, addView, permissionView, pgPopView, guide;
   public final TextView inviteTipTv, pgPopTv, bannerView;
   public final Group pgBtnGroup, emptyGroup;
   public final ProgressBar progressView;
   public final LocatingUserListView locatingList, locatingView, overlay;

   public FragmentMapBinding(ConstraintLayout root) {
      rootView = root;
      mapContainer = root.findViewById(R.id.mapContainer);
      mapLy = root.findViewById(R.id.mapLy);
      mapMaskView = root.findViewById(R.id.mapMaskView);
      mapHolder = root.findViewById(R.id.mapHolder);
      anchorView = root.findViewById(R.id.anchorView);
      mapTypeView = root.findViewById(R.id.mapTypeView);
      findMeView = root.findViewById(R.id.findMeView);
      addView = root.findViewById(R.id.addView);
      permissionView = root.findViewById(R.id.permissionView);
      pgPopView = root.findViewById(R.id.pgPopView);
      // guide gets no lookup of its own: it is the same object as pgPopView, so hiding one hides
      // the other.
      guide = pgPopView;
      inviteTipTv = root.findViewById(R.id.inviteTipTv);
      pgPopTv = root.findViewById(R.id.pgPopTv);
      bannerView = root.findViewById(R.id.bannerView);
      pgBtnGroup = root.findViewById(R.id.pgBtnGroup);
      emptyGroup = root.findViewById(R.id.emptyGroup);
      progressView = root.findViewById(R.id.progressView);
      locatingView = root.findViewById(R.id.locatingView);
      // Both aliases copy locatingView after its lookup, so if the layout has no R.id.locatingView
      // all three fields are null.
      locatingList = locatingView;
      overlay = locatingView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static FragmentMapBinding inflate(LayoutInflater inflater) {
      // The cast needs the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentMapBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_map, (ViewGroup) null, false));
   }
}

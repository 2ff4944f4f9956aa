/*
 * Inflates the location-history layout and looks each view up once, so the fragment and its
 * helpers can reach the list, the date arrows, the update button, the loading and empty states and
 * the ad slot through fields. Where helpers use different names for one view, the second field is
 * an alias set in the same chained statement, so both names hold one instance.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fenrato.locationtracker.gpstracker.familylocator.R;
import fenrato.locationtracker.gpstracker.familylocator.view.UserIconView;

/** Binding of fragment_location_list; some views go by two names, as the fragment's helpers call them. */
public final class LocationListBinding implements androidx.viewbinding.ViewBinding {
   public final ConstraintLayout root;
   public final SwipeRefreshLayout swipeRefreshLayout, swipeRefresh;
   public final ImageView nextDayIv, nextDateView, preDayIv, previousDateView, backIv, moreIv;
   public final TextView btnUpdateLocation, retryButton, emptyTv, dateTextView, nameText;
   public final UserIconView userIconView, userView;
   public final LinearLayout llUpdating, progressView;
   public final RecyclerView recyclerView;
   public final View nameClickLayer, anchor, errorView, loadingView, footerView, groupView;
   public final Group dateGroup, loadingGroup, groupLayer, emptyGroup;
   public final FrameLayout adLocation;

   private LocationListBinding(ConstraintLayout root) {
      this.root = root;
      // Java assigns right to left: the lookup result goes into the second name, then the same
      // reference into the first, so one findViewById call serves both fields.
      swipeRefreshLayout = swipeRefresh = root.findViewById(R.id.swipeRefreshLayout);
      nextDayIv = nextDateView = root.findViewById(R.id.nextDayIv);
      preDayIv = previousDateView = root.findViewById(R.id.preDayIv);
      btnUpdateLocation = retryButton = root.findViewById(R.id.btnUpdateLocation);
      userIconView = userView = root.findViewById(R.id.userIconView);
      // llUpdating and progressView share one LinearLayout object, so the layout's llUpdating view
      // must be a LinearLayout or this throws ClassCastException.
      llUpdating = progressView = root.findViewById(R.id.llUpdating);
      recyclerView = root.findViewById(R.id.recyclerView);
      emptyTv = root.findViewById(R.id.emptyTv);
      backIv = root.findViewById(R.id.backIv);
      moreIv = root.findViewById(R.id.moreIv);
      nameClickLayer = root.findViewById(R.id.nameClickLayer);
      anchor = root.findViewById(R.id.anchor);
      dateTextView = root.findViewById(R.id.dateTextView);
      dateGroup = root.findViewById(R.id.dateGroup);
      loadingGroup = root.findViewById(R.id.loadingGroup);
      nameText = root.findViewById(R.id.nameText);
      groupLayer = root.findViewById(R.id.groupLayer);
      emptyGroup = root.findViewById(R.id.emptyGroup);
      adLocation = root.findViewById(R.id.adLocation);
      errorView = root.findViewById(R.id.errorView);
      loadingView = root.findViewById(R.id.loadingView);
      footerView = root.findViewById(R.id.footerView);
      groupView = root.findViewById(R.id.groupView);
   }

   public static LocationListBinding inflate(LayoutInflater inflater) {
      // A null parent leaves the root's own layout_ attributes unapplied until the fragment
      // attaches it to a container.
      return new LocationListBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_location_list, null, false));
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}

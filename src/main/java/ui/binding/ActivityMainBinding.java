/*
 * Finds the main screen's views from its ConstraintLayout root. The bottom card, its ad frame and
 * the bottom bar are also grouped into a nested BottomNavBinding that shares the same view
 * objects.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import fenrato.locationtracker.gpstracker.familylocator.R;

/** Binding of activity_main: the nav host above, the bottom card with the ad frame and the bottom bar. */
public final class ActivityMainBinding implements androidx.viewbinding.ViewBinding {
   public final ConstraintLayout root;
   public final View animatedView;
   public final CardView cardView;
   public final FrameLayout frameLayout;
   public final BottomNavigationView bottomNavigationView;
   public final BottomNavBinding bottomNav;

   private ActivityMainBinding(ConstraintLayout root) {
      this.root = root;
      // These lookups are unchecked, so an id missing from the layout leaves its field null
      // instead of throwing.
      animatedView = root.findViewById(R.id.animatedView);
      cardView = root.findViewById(R.id.cardView);
      frameLayout = root.findViewById(R.id.frameLayout);
      bottomNavigationView = root.findViewById(R.id.bottomNavigationView);
      // The three fields passed here must be found first, or BottomNavBinding would get nulls. A
      // missing bottomNavRoot passes through the LinearLayout cast as null.
      bottomNav = new BottomNavBinding((LinearLayout) root.findViewById(R.id.bottomNavRoot), cardView, bottomNavigationView, frameLayout);
   }

   public static ActivityMainBinding bind(View root) {
      // Throws ClassCastException when the root isn't a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}

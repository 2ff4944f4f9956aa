/*
 * Holds the four views of a bottom-navigation layout: a LinearLayout root, a CardView, a
 * BottomNavigationView and a FrameLayout. Each is a final field set once by the constructor, and
 * getRoot returns the LinearLayout.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavBinding implements androidx.viewbinding.ViewBinding {
   public final BottomNavigationView bottomNavigationView;
   public final CardView cardView;
   public final FrameLayout frameLayout;
   public final LinearLayout root;

   /**
    * The arguments arrive as root, card, navigation view, frame, which is not the order the fields
    * are declared in.
    */
   public BottomNavBinding(LinearLayout root, CardView cardView, BottomNavigationView bottomNavigationView, FrameLayout frameLayout) {
      this.root = root;
      this.cardView = cardView;
      this.bottomNavigationView = bottomNavigationView;
      this.frameLayout = frameLayout;
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }
}

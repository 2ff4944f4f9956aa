/*
 * Binds a FrameLayout root and eight descendants found by id. bind casts the given root and passes
 * it in the leftContainer slot, then fills the other eight slots through find. find raises a
 * NullPointerException naming the first id it cannot resolve.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import fenrato.locationtracker.gpstracker.familylocator.R;

public final class MainContentBinding implements androidx.viewbinding.ViewBinding {
   public final LottieAnimationView animationView;
   public final ConstraintLayout contentLayout;
   public final View emptyView;
   public final FrameLayout leftContainer;
   public final RecyclerView recyclerView;
   public final FrameLayout rightContainer;
   public final NestedScrollView scrollView;
   public final AppCompatImageView iconView;
   public final AppCompatTextView titleTv;

   /**
    * Several slots share a type, and the arguments are matched by position, so swapping two
    * FrameLayout or View arguments would still compile.
    */
   public MainContentBinding(AppCompatTextView titleTv, FrameLayout leftContainer, FrameLayout rightContainer, LottieAnimationView animationView, View emptyView, AppCompatImageView iconView, ConstraintLayout contentLayout, NestedScrollView scrollView, RecyclerView recyclerView) {
      this.titleTv = titleTv;
      this.leftContainer = leftContainer;
      this.rightContainer = rightContainer;
      this.animationView = animationView;
      this.emptyView = emptyView;
      this.iconView = iconView;
      this.contentLayout = contentLayout;
      this.scrollView = scrollView;
      this.recyclerView = recyclerView;
   }

   /** The root is leftContainer, the layout's top FrameLayout. */
   @Override
   public FrameLayout getRoot() {
      return leftContainer;
   }

   public static MainContentBinding bind(View rootView) {
      // Java evaluates the arguments left to right, so titleTv is looked up before rootView is
      // cast, and the first absent id in this order is the one reported.
      return new MainContentBinding(find(rootView, R.id.titleTv), (FrameLayout) rootView, find(rootView, R.id.rightContainer),
              find(rootView, R.id.animationView), find(rootView, R.id.emptyView), find(rootView, R.id.iconView),
              find(rootView, R.id.contentLayout), find(rootView, R.id.scrollView), find(rootView, R.id.recyclerView));
   }

   /**
    * T is inferred from each constructor slot; a view of the wrong type under an id fails with
    * ClassCastException at the call site, not inside find.
    */
   private static <T extends View> T find(View rootView, int id) {
      T view = rootView.findViewById(id);
      if (view == null) {
         // getResourceName resolves the id to its full name for the message and itself throws
         // Resources.NotFoundException if the id is not a resource.
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}

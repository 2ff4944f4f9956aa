package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import fenrato.locationtracker.gpstracker.familylocator.view.ImmersiveView;
import fenrato.locationtracker.gpstracker.familylocator.view.PasteInviteCodeView;
import fenrato.locationtracker.gpstracker.familylocator.view.SimpleMapWithLoadingView;

/**
 * Serves two layouts through two constructors. Fields are typed as View, ViewGroup or TextView so
 * each constructor can pass different concrete views; callers must not cast a field without
 * knowing which constructor ran.
 */
public final class InviteBinding implements e2.a_2 {
   public final ImageView backIv;
   public final ViewGroup container;
   public final ConstraintLayout contentLayout;
   public final View divider;
   public final TextView firstTv;
   public final View inputView;
   public final Group tipGroup;
   public final ConstraintLayout root;
   public final TextView secondTv;
   public final View groupView;
   public final View spaceView;
   // Only the second constructor assigns this view.
   public View loadingView;
   public final View inputSubView;
   public final TextView subtitleTv;
   public final TextView titleTv;
   public final View stateBar;
   public final TextView labelTv;

   /**
    * Only this constructor sets loadingView; the other leaves it null, which is also why that
    * field cannot be final.
    */
   public InviteBinding(ConstraintLayout rootView, View divider, ImageView backIv, TextView titleTv, TextView subtitleTv, EditText inputView, LinearLayout container, Group tipGroup, TextView firstTv, TextView secondTv, ConstraintLayout contentLayout, View loadingView, RecyclerView spaceView, PasteInviteCodeView groupView, Group inputSubView, ImmersiveView stateBar, TextView labelTv) {
      this.root = rootView;
      this.divider = divider;
      this.backIv = backIv;
      this.titleTv = titleTv;
      this.subtitleTv = subtitleTv;
      this.inputView = inputView;
      this.container = container;
      this.tipGroup = tipGroup;
      this.firstTv = firstTv;
      this.secondTv = secondTv;
      this.contentLayout = contentLayout;
      this.loadingView = loadingView;
      this.spaceView = spaceView;
      this.groupView = groupView;
      this.inputSubView = inputSubView;
      this.stateBar = stateBar;
      this.labelTv = labelTv;
   }

   /**
    * Argument order differs from the first constructor: titleTv comes second and divider is an
    * ImageView. loadingView stays null after this constructor.
    */
   public InviteBinding(ConstraintLayout rootView, TextView titleTv, ImageView backIv, ImageView divider, TextView subtitleTv, FrameLayout inputView, ConstraintLayout contentLayout, TextView firstTv, TextView secondTv, SimpleMapWithLoadingView container, TextView labelTv, Group tipGroup, TextView inputSubView, Space spaceView, TextView groupView, TextView stateBar) {
      this.root = rootView;
      this.titleTv = titleTv;
      this.backIv = backIv;
      this.divider = divider;
      this.subtitleTv = subtitleTv;
      this.inputView = inputView;
      this.contentLayout = contentLayout;
      this.firstTv = firstTv;
      this.secondTv = secondTv;
      this.container = container;
      this.labelTv = labelTv;
      this.tipGroup = tipGroup;
      this.inputSubView = inputSubView;
      this.spaceView = spaceView;
      this.groupView = groupView;
      this.stateBar = stateBar;
   }
}

package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import fenrato.locationtracker.gpstracker.familylocator.R;

/** Binding of layout_default_indicator, the location list's footer: loading, no-more and pull-up views, as FooterStateAdapter and LocationScrollListener name them. */
public final class DefaultIndicatorBinding implements androidx.viewbinding.ViewBinding {
   public final FrameLayout root;
   public final ImageView backIv;
   public final TextView loadingTv, swipeToLoadMoreTv;
   public final View llNoEarlierRecords, progressBar, spaceProgressBottom, noMoreSpaceTop, noMoreSpaceBottom, bgLayer;
   public final View footerView, loadingView;

   public DefaultIndicatorBinding(FrameLayout root) {
      this.root = root;
      backIv = root.findViewById(R.id.backIv);
      loadingTv = root.findViewById(R.id.loadingTv);
      swipeToLoadMoreTv = root.findViewById(R.id.swipeToLoadMoreTv);
      llNoEarlierRecords = root.findViewById(R.id.llNoEarlierRecords);
      progressBar = root.findViewById(R.id.progressBar);
      spaceProgressBottom = root.findViewById(R.id.spaceProgressBottom);
      noMoreSpaceTop = root.findViewById(R.id.noMoreSpaceTop);
      noMoreSpaceBottom = root.findViewById(R.id.noMoreSpaceBottom);
      bgLayer = root.findViewById(R.id.bgLayer);
      footerView = root.findViewById(R.id.footerView);
      loadingView = root.findViewById(R.id.loadingView);
   }

   @Override
   public FrameLayout getRoot() {
      return root;
   }

   public static DefaultIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.layout_default_indicator, parent, false);
      if (attachToParent) parent.addView(view);
      return new DefaultIndicatorBinding((FrameLayout) view);
   }
}

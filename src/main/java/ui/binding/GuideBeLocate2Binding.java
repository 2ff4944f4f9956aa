/*
 * Caches the ten child views of an inflated guide page so the page code can read them as fields,
 * and bind only wraps a root it is given without ever inflating. Unlike the first guide page
 * binding, it also holds a small location icon and its label.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import fenrato.locationtracker.gpstracker.familylocator.R;

/** Binding of fragment_guide_be_locate2. */
public final class GuideBeLocate2Binding implements androidx.viewbinding.ViewBinding {
   public final View root;
   public final AppCompatTextView stepTv;
   public final AppCompatTextView tipTv;
   public final AppCompatTextView tip2Tv;
   public final TextView locateSmallTv;
   public final ImageView imgIv;
   public final ImageView locateSmallIv;
   public final TextView inviteTv;
   public final TextView nextTv;
   public final ImageView backIv;
   public final View btnLy;

   private GuideBeLocate2Binding(View root) {
      this.root = root;
      stepTv = root.findViewById(R.id.stepTv);
      tipTv = root.findViewById(R.id.tipTv);
      tip2Tv = root.findViewById(R.id.tip2Tv);
      // locateSmallTv and locateSmallIv come from the same root as the other views, so they stay
      // null if the layout lacks them.
      locateSmallTv = root.findViewById(R.id.locateSmallTv);
      imgIv = root.findViewById(R.id.imgIv);
      locateSmallIv = root.findViewById(R.id.locateSmallIv);
      inviteTv = root.findViewById(R.id.inviteTv);
      nextTv = root.findViewById(R.id.nextTv);
      backIv = root.findViewById(R.id.backIv);
      btnLy = root.findViewById(R.id.btnLy);
   }

   public static GuideBeLocate2Binding bind(View root) {
      return new GuideBeLocate2Binding(root);
   }

   @Override
   public View getRoot() {
      return root;
   }
}

/*
 * Gives the third locate guide page typed access to its ten children: bind wraps the given root,
 * and the private constructor looks each child up by id a single time. The binding inflates
 * nothing, so it holds whatever root the caller passes, even one from another layout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import fenrato.locationtracker.gpstracker.familylocator.R;

/** Binding of fragment_guide_locate3. */
public final class GuideLocatePage3Binding implements androidx.viewbinding.ViewBinding {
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

   private GuideLocatePage3Binding(View root) {
      this.root = root;
      stepTv = root.findViewById(R.id.stepTv);
      tipTv = root.findViewById(R.id.tipTv);
      tip2Tv = root.findViewById(R.id.tip2Tv);
      locateSmallTv = root.findViewById(R.id.locateSmallTv);
      imgIv = root.findViewById(R.id.imgIv);
      locateSmallIv = root.findViewById(R.id.locateSmallIv);
      inviteTv = root.findViewById(R.id.inviteTv);
      nextTv = root.findViewById(R.id.nextTv);
      backIv = root.findViewById(R.id.backIv);
      btnLy = root.findViewById(R.id.btnLy);
   }

   /**
    * root gets no null check, so a null argument fails on the first findViewById call with a
    * NullPointerException.
    */
   public static GuideLocatePage3Binding bind(View root) {
      return new GuideLocatePage3Binding(root);
   }

   @Override
   public View getRoot() {
      return root;
   }
}

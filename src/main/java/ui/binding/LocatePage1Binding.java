/*
 * Keeps nine views of the first guide page as final fields and stores no root of its own, and
 * getRoot rebuilds the root from the back icon. The constructor takes every view ready-made.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;

/** Binding of fragment_guide_locate1 (GuideLocatePage1 looks the views up). */
public final class LocatePage1Binding implements androidx.viewbinding.ViewBinding {
   public final ImageView backIv;
   public final ImageView btnIv;
   public final ImageView imgIv;
   public final ImageView locateSmallIv;
   public final TextView locateSmallTv;
   public final AppCompatTextView nextTv;
   public final AppCompatTextView stepTv;
   public final AppCompatTextView tip2Tv;
   public final AppCompatTextView tipTv;

   public LocatePage1Binding(ImageView backIv, ImageView btnIv, ImageView imgIv, ImageView locateSmallIv, TextView locateSmallTv, AppCompatTextView nextTv, AppCompatTextView stepTv, AppCompatTextView tip2Tv, AppCompatTextView tipTv) {
      this.backIv = backIv;
      this.btnIv = btnIv;
      this.imgIv = imgIv;
      this.locateSmallIv = locateSmallIv;
      this.locateSmallTv = locateSmallTv;
      this.nextTv = nextTv;
      this.stepTv = stepTv;
      this.tip2Tv = tip2Tv;
      this.tipTv = tipTv;
   }

   @Override
   public View getRoot() {
      // The root is backIv's direct parent, so this returns the layout root only while backIv sits
      // right under it, and a null backIv throws NullPointerException.
      return (View) backIv.getParent();
   }
}

package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieImageBinding implements e2.a_2 {
   public final LottieAnimationView animationView;
   public final View divider;
   public final ImageView imageView;
   public final TextView textView;

   /**
    * Argument order (divider, text, image, animation) differs from field order; divider is a plain
    * View, so any view type fits there.
    */
   public LottieImageBinding(ConstraintLayout root, View divider, TextView textView, ImageView imageView, LottieAnimationView animationView) {
      this.animationView = animationView;
      this.divider = divider;
      this.imageView = imageView;
      this.textView = textView;
   }
}

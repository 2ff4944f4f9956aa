/*
 * Holds a Lottie animation view, a TextView and an AppCompat subtitle view; no root is stored, so
 * getRoot derives it from the animation view.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieTextBinding implements androidx.viewbinding.ViewBinding {
   public final LottieAnimationView animationView;
   public final AppCompatTextView subtitleView;
   public final TextView textView;

   public LottieTextBinding(LottieAnimationView animationView, TextView textView, AppCompatTextView subtitleView) {
      this.animationView = animationView;
      this.textView = textView;
      this.subtitleView = subtitleView;
   }

   @Override
   public View getRoot() {
      // Returns null while the animation view has no parent, and the cast throws if the parent is
      // not a View.
      return (View) animationView.getParent();
   }
}

/*
 * When an animation ends, clears the owning StarRatingAnimator's animator field, so setRating no
 * longer finds and ends an animation that has already finished.
 */
package app.ui.rating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ClearAnimatorListener extends AnimatorListenerAdapter {
    public final StarRatingAnimator parent;

    public ClearAnimatorListener(StarRatingAnimator animator) {
        this.parent = animator;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.parent.animator = null;
    }
}

/*
 * Animates a row of StarCheckView stars, and can also set them all at once. animateStars checks
 * one star, then posts a delayed what=1 message whose handler calls animateStars for the next
 * index. Stars therefore light 160 ms apart until the index passes the end index, leaves the list
 * or reaches a null star, and then finishRating runs. setRating skips the chain: it cancels
 * pending steps, ends any running animator and sets every star immediately.
 */
package app.ui.rating;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.widget.StarCheckView;

import java.util.ArrayList;
import java.util.List;

public final class StarRatingAnimator {
    public final Handler handler;
    public final List<StarCheckView> stars;
    /**
     * A value of -1 means no rating has been set yet; setRating returns early when asked for the
     * value it already holds.
     */
    public int rating;
    public boolean animating;
    /**
     * setRating ends this animator when one is present, and ClearAnimatorListener sets it back to
     * null once its animation ends.
     */
    public ObjectAnimator animator;

    public StarRatingAnimator(ArrayList<StarCheckView> arrayList) {
        // A Handler built with no arguments binds to the Looper of the constructing thread, so
        // this object must be created on a thread that has a Looper.
        this.handler = new Handler() {
            @Override
            public final void handleMessage(Message message) {
                super.handleMessage(message);
                switch (message.what) {
                    case 1: {
                        int index = message.arg1;
                        int endIndex = message.arg2;
                        boolean finish = ((Boolean) message.obj).booleanValue();
                        animateStars(index, endIndex, finish);
                        break;
                    }
                }
            }
        };
        this.rating = -1;
        this.animating = false;
        this.stars = arrayList;
    }

    public final void clearStars() {
        List<StarCheckView> starList = this.stars;
        if (starList == null) {
            return;
        }
        for (StarCheckView view : starList) {
            if (view != null) {
                view.setCheck(false);
            }
        }
    }

    public final void finishRating(boolean finish) {
        List<StarCheckView> starList = this.stars;
        if (starList == null || starList.size() <= 0) {
            return;
        }
        StarCheckView lastStar = (StarCheckView) starList.get(starList.size() - 1);
        if (null == lastStar) {
            return;
        }
        lastStar.setOnAnimationEnd(new StarCheckView.a_2() {

        });
    }

    public final void animateStars(int lastIndex, int firstIndex, boolean finish) {
        List<StarCheckView> starList = this.stars;
        // Stops the chain. For example, animateStars(0, 2, f) checks stars 0, 1 and 2 at 0, 160
        // and 320 ms; the next call, with index 3, sees 2 < 3 and calls finishRating.
        if (firstIndex < lastIndex || starList == null || starList.size() <= lastIndex || lastIndex < 0) {
            finishRating(finish);
            return;
        }

        StarCheckView view = starList.get(lastIndex);
        if (null == view) {
            finishRating(finish);
            return;
        }

        view.setPosition(lastIndex);
        view.b(true, true);
        // Schedules the next star so the stars light up one after another
        Message message = new Message();
        message.what = 1;
        message.arg1 = lastIndex + 1;
        message.arg2 = firstIndex;
        message.obj = finish;
        handler.sendMessageDelayed(message, 160L);
    }

    public final void setRating(int rating) {
        if (this.rating == rating) {
            return;
        }
        this.rating = rating;
        // Cancels queued steps, so a running animateStars chain cannot check further stars after
        // this jump.
        this.handler.removeMessages(1);
        this.animating = true;

        if (animator != null) {
            animator.end();
        }

        for (int index = 0; index < stars.size(); index++) {
            // With five stars and rating 2, indices 0 to 2 are checked and indices 3 and 4 are
            // cleared; a rating of -1 clears every star.
            boolean checked = index <= rating;
            stars.get(index).b(checked, false);
        }
    }
}

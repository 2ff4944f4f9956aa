/*
 * Holds the guide ad screen's single ViewPager2, passed in ready-made, and reports the pager's
 * parent as the layout root, so that root is null until the pager is attached.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** The views of activity_guide_ad. */
public final class ActivityGuideAdBinding implements ViewBinding {
    public final ViewPager2 viewPager;

    public ActivityGuideAdBinding(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return (View) viewPager.getParent();
    }
}

/*
 * Holds the how-to screen's back button, tab strip and pager, all passed in ready-made rather than
 * looked up, and reports the pager's parent as the layout root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** The views of activity_how_to_use. */
public final class ActivityHowToUseBinding implements ViewBinding {
    public final ImageView btnBack;
    public final TabLayout tabLayout;
    public final ViewPager2 vpLearn;

    public ActivityHowToUseBinding(ImageView btnBack, TabLayout tabLayout, ViewPager2 vpLearn) {
        this.btnBack = btnBack;
        this.tabLayout = tabLayout;
        this.vpLearn = vpLearn;
    }

    @Override
    public View getRoot() {
        // The root comes through vpLearn, so it is null until the pager has a parent.
        return (View) vpLearn.getParent();
    }
}

/*
 * Wraps the AppCompatDelegate an activity would otherwise use and passes each overridden call
 * straight to it. The one change is attachBaseContext2, which runs the wrapped delegate's context
 * through LocaleHelper.applyLocale before handing it back. The wrapper keeps no state besides the
 * wrapped delegate. Calls therefore reach that delegate in the same order and with the same
 * arguments the activity uses.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

import locale.LocaleHelper;

/** The activities' AppCompat delegate: the framework's own, with the app's locale applied to the base context it makes. */
public class r_2 extends AppCompatDelegate {
    /**
     * Receives every call; set once in the constructor and never replaced. It is used without a
     * null check, so a null here makes the first forwarded call throw.
     */
    private final AppCompatDelegate superDelegate;

    public r_2(AppCompatDelegate superDelegate) {
        this.superDelegate = superDelegate;
    }

    /**
     * The locale is applied to whatever context the wrapped delegate builds. The activity's base
     * context therefore carries both the delegate's own setup and the app's locale.
     */
    @Override public Context attachBaseContext2(Context context) {
        return LocaleHelper.applyLocale(superDelegate.attachBaseContext2(context));
    }

    /**
     * From here down, each method only forwards its arguments and returns the wrapped delegate's
     * result. Action bar, menus and window features behave exactly as the wrapped delegate's do.
     */
    @Override public ActionBar getSupportActionBar() { return superDelegate.getSupportActionBar(); }
    @Override public void setSupportActionBar(Toolbar toolbar) { superDelegate.setSupportActionBar(toolbar); }
    @Override public MenuInflater getMenuInflater() { return superDelegate.getMenuInflater(); }
    /**
     * Lifecycle calls pass through as they arrive; nothing here runs before or after the wrapped
     * delegate.
     */
    @Override public void onCreate(Bundle savedInstanceState) { superDelegate.onCreate(savedInstanceState); }
    @Override public void onPostCreate(Bundle savedInstanceState) { superDelegate.onPostCreate(savedInstanceState); }
    @Override public void onConfigurationChanged(Configuration newConfig) { superDelegate.onConfigurationChanged(newConfig); }
    @Override public void onStart() { superDelegate.onStart(); }
    @Override public void onStop() { superDelegate.onStop(); }
    @Override public void onPostResume() { superDelegate.onPostResume(); }
    /**
     * Content views are set and looked up on the wrapped delegate, which owns the view hierarchy
     * these calls build.
     */
    @Override public <T extends View> T findViewById(int id) { return superDelegate.findViewById(id); }
    @Override public void setContentView(View v) { superDelegate.setContentView(v); }
    @Override public void setContentView(int resId) { superDelegate.setContentView(resId); }
    @Override public void setContentView(View v, ViewGroup.LayoutParams lp) { superDelegate.setContentView(v, lp); }
    @Override public void addContentView(View v, ViewGroup.LayoutParams lp) { superDelegate.addContentView(v, lp); }
    @Override public void setTitle(CharSequence title) { superDelegate.setTitle(title); }
    @Override public void invalidateOptionsMenu() { superDelegate.invalidateOptionsMenu(); }
    @Override public void onDestroy() { superDelegate.onDestroy(); }
    @Override public ActionBarDrawerToggle.Delegate getDrawerToggleDelegate() { return superDelegate.getDrawerToggleDelegate(); }
    @Override public boolean requestWindowFeature(int featureId) { return superDelegate.requestWindowFeature(featureId); }
    @Override public boolean hasWindowFeature(int featureId) { return superDelegate.hasWindowFeature(featureId); }
    @Override public ActionMode startSupportActionMode(ActionMode.Callback callback) { return superDelegate.startSupportActionMode(callback); }
    /**
     * Inflation uses the wrapped delegate's view factory, so its widget substitution during
     * inflation is unchanged.
     */
    @Override public void installViewFactory() { superDelegate.installViewFactory(); }
    @Override public View createView(View parent, String name, Context context, AttributeSet attrs) { return superDelegate.createView(parent, name, context, attrs); }
    @Override public void setHandleNativeActionModesEnabled(boolean enabled) { superDelegate.setHandleNativeActionModesEnabled(enabled); }
    @Override public boolean isHandleNativeActionModesEnabled() { return superDelegate.isHandleNativeActionModesEnabled(); }
    @Override public void onSaveInstanceState(Bundle outState) { superDelegate.onSaveInstanceState(outState); }
    /**
     * Day/night handling is entirely the wrapped delegate's; applyDayNight returns its answer, and
     * the locale is not applied again here when the mode changes.
     */
    @Override public boolean applyDayNight() { return superDelegate.applyDayNight(); }
    @Override public void setLocalNightMode(int mode) { superDelegate.setLocalNightMode(mode); }
    @Override public int getLocalNightMode() { return superDelegate.getLocalNightMode(); }
}

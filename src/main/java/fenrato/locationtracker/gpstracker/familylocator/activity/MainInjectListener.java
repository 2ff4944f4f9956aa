/*
 * Performs the one-time injection of a MainActivity by casting the activity's generated component
 * to MainActivityInjector.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity;

import android.content.Context;

public final class MainInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final MainBaseActivity activity;

    public MainInjectListener(MainBaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {

        if (!activity.injected) {
            // Raising the flag before injecting keeps later callbacks from injecting a second
            // time.
            activity.injected = true;
            MainActivityInjector injector = (MainActivityInjector) activity.generatedComponent();
            // Throws ClassCastException unless the instance is a MainActivity.
            injector.injectMainActivity(((MainActivity) MainInjectListener.this.activity));
        }
    }
}

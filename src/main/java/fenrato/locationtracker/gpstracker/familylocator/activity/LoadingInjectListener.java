package fenrato.locationtracker.gpstracker.familylocator.activity;

import android.content.Context;

/**
 * Injects a LoadingActivity the first time its context becomes available, through the generated
 * component cast to LoadingActivityInjector.
 */
public final class LoadingInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final LoadingBaseActivity activity;

    public LoadingInjectListener(LoadingBaseActivity loadingBaseActivity) {
        this.activity = loadingBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // Setting the flag first means that any repeated callback skips injection.
            this.activity.injected = true;
            LoadingActivityInjector injector = ((LoadingActivityInjector) this.activity.generatedComponent());
            // The cast fails with ClassCastException if the base activity is not a
            // LoadingActivity.
            injector.injectLoadingActivity((LoadingActivity) LoadingInjectListener.this.activity);
        }
    }
}

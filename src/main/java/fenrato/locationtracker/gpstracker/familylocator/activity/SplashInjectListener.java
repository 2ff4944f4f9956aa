package fenrato.locationtracker.gpstracker.familylocator.activity;

import android.content.Context;

/**
 * Injects a SplashActivity once, on the first context-available callback, by casting the generated
 * component to SplashActivityInjector.
 */
public final class SplashInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final SplashBaseActivity activity;

    public SplashInjectListener(SplashBaseActivity splashBaseActivity) {
        this.activity = splashBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // The flag goes up before injecting, so repeat callbacks skip injection.
            this.activity.injected = true;
            SplashActivityInjector injector = ((SplashActivityInjector) this.activity.generatedComponent());
            // Throws ClassCastException unless the instance is a SplashActivity.
            injector.injectSplashActivity((SplashActivity) activity);
        }
    }

}

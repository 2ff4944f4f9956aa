package fenrato.locationtracker.gpstracker.familylocator.activity;

import android.content.Context;

/**
 * Injects a NewUserGuideActivity on the first context-available callback, through the generated
 * component cast to NewUserGuideActivityInjector.
 */
public final class NewUserGuideInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final NewUserGuideBaseActivity activity;

    public NewUserGuideInjectListener(NewUserGuideBaseActivity newUserGuideBaseActivity) {
        super();
        this.activity = newUserGuideBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if(!this.activity.injected) {
            // Setting the flag before injecting makes any later callback a no-op.
            this.activity.injected = true;
            NewUserGuideActivityInjector injector = ((NewUserGuideActivityInjector) this.activity.generatedComponent());
            // Fails with ClassCastException unless the activity is a NewUserGuideActivity.
            injector.injectNewUserGuideActivity((NewUserGuideActivity) NewUserGuideInjectListener.this.activity);
        }
    }
}

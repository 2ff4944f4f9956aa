package fenrato.locationtracker.gpstracker.familylocator.activity;

import android.content.Context;

/**
 * On the activity's first context-available callback, casts its generated component to
 * GuideLanguageActivityInjector and injects the activity.
 */
public final class GuideLanguageInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final GuideLanguageBaseActivity activity;

    public GuideLanguageInjectListener(GuideLanguageBaseActivity guideLanguageBaseActivity) {
        this.activity = guideLanguageBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // The flag is raised before injecting, so a later callback for the same activity
            // returns without injecting again.
            this.activity.injected = true;
            GuideLanguageActivityInjector injector = ((GuideLanguageActivityInjector) this.activity.generatedComponent());
            // Throws ClassCastException unless this base activity is actually a
            // GuideLanguageActivity.
            injector.injectGuideLanguageActivity((GuideLanguageActivity) GuideLanguageInjectListener.this.activity);
        }
    }
}

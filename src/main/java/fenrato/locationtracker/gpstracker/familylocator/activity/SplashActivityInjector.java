package fenrato.locationtracker.gpstracker.familylocator.activity;

/**
 * The listener casts the generated component to this type to inject a SplashActivity.
 */
public interface SplashActivityInjector {
    void injectSplashActivity(SplashActivity activity);
}

package fenrato.locationtracker.gpstracker.familylocator.activity;

/**
 * Reached by casting the activity's component; it injects HowToUseActivity.
 */
public interface HowToUseActivityInjector {
    void injectHowToUseActivity(HowToUseActivity activity);
}

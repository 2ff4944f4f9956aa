package fenrato.locationtracker.gpstracker.familylocator.activity;

/**
 * Reached by casting the activity's component; it injects GuideAdActivity.
 */
public interface GuideAdActivityInjector {
    void injectGuideAdActivity(GuideAdActivity activity);
}

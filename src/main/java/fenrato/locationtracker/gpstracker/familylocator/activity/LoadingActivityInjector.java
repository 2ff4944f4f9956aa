package fenrato.locationtracker.gpstracker.familylocator.activity;

/**
 * The listener casts the generated component to this type to inject a LoadingActivity.
 */
public interface LoadingActivityInjector {
    void injectLoadingActivity(LoadingActivity activity);

}

package fenrato.locationtracker.gpstracker.familylocator.activity;

public interface NewUserGuideActivityInjector {
    /**
     * The listener casts the generated component to this type to inject a NewUserGuideActivity.
     */
    void injectNewUserGuideActivity(NewUserGuideActivity activity);

}

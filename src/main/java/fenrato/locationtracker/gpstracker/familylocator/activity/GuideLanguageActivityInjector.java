package fenrato.locationtracker.gpstracker.familylocator.activity;

public interface GuideLanguageActivityInjector {
    /**
     * The listener casts the activity's generated component to this type to inject a
     * GuideLanguageActivity.
     */
    void injectGuideLanguageActivity(GuideLanguageActivity activity);

}

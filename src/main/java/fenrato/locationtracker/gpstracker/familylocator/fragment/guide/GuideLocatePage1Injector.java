package fenrato.locationtracker.gpstracker.familylocator.fragment.guide;

/**
 * Injects the members of a {@link GuideLocatePage1}.
 */
public interface GuideLocatePage1Injector {
    /**
     * Called from HiltGuideLocatePage1.inject(), at most once per fragment instance.
     */
    void inject(GuideLocatePage1 hiltExampleFragment);
}

package fenrato.locationtracker.gpstracker.familylocator.fragment.guide;

/**
 * Injects the members of a {@link GuideLocatePage4}.
 */
public interface GuideLocatePage4Injector {
    /**
     * Called from HiltGuideLocatePage4.inject(), at most once per fragment instance.
     */
    void inject(GuideLocatePage4 hiltExampleFragment);
}

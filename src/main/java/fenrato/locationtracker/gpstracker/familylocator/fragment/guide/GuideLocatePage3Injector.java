package fenrato.locationtracker.gpstracker.familylocator.fragment.guide;

/**
 * Injects the members of a {@link GuideLocatePage3}.
 */
public interface GuideLocatePage3Injector {
    /**
     * Called from BaseGuideFragment.inject(), at most once per fragment instance.
     */
    void inject(GuideLocatePage3 hiltExampleFragment);
}

package fenrato.locationtracker.gpstracker.familylocator.fragment.guide;

/**
 * Injects the members of a {@link GuideBeLocatePage3}.
 */
public interface GuideBeLocatePage3Injector {
    /**
     * Accepts only GuideBeLocatePage3 or a subclass, checked at compile time.
     */
    void inject(GuideBeLocatePage3 hiltExampleFragment);
}

package fenrato.locationtracker.gpstracker.familylocator.fragment.guide;

/**
 * Injects the members of a {@link GuideBeLocatePage2}.
 */
public interface GuideBeLocatePage2Injector {
    /**
     * Accepts only GuideBeLocatePage2 or a subclass, checked at compile time.
     */
    void inject(GuideBeLocatePage2 hiltExampleFragment);
}

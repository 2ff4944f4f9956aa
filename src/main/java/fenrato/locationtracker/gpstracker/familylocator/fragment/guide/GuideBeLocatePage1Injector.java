package fenrato.locationtracker.gpstracker.familylocator.fragment.guide;

/**
 * Injects the members of a {@link GuideBeLocatePage1}.
 */
public interface GuideBeLocatePage1Injector {
    /**
     * Takes the concrete fragment type, so a base-class reference cannot be passed.
     */
    void inject(GuideBeLocatePage1 hiltExampleFragment);
}

package fenrato.locationtracker.gpstracker.familylocator.fragment.guide;

/**
 * Injects the members of a {@link GuideBeLocateInfoFragment}.
 */
public interface GuideBeLocateInfoInjector {
    /**
     * Called by BaseGuideFragment2 at most once per fragment, behind its injected flag.
     */
    void inject(GuideBeLocateInfoFragment hiltExampleFragment);
}

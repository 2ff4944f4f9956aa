package fenrato.locationtracker.gpstracker.familylocator.fragment.guide;

/**
 * Injects the members of a {@link GuideUpdateName}.
 */
public interface GuideUpdateNameInjector {
    /**
     * Called from HiltGuideUpdateName.inject(), at most once per fragment instance.
     */
    void inject(GuideUpdateName hiltExampleFragment);
}

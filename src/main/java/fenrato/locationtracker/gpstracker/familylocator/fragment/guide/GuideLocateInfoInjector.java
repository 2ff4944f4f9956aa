package fenrato.locationtracker.gpstracker.familylocator.fragment.guide;

/**
 * Injects the members of a {@link GuideLocateInfoFragment}.
 */
public interface GuideLocateInfoInjector {
    /**
     * Called from HiltGuideLocateInfo.inject(), at most once per fragment instance.
     */
    void inject(GuideLocateInfoFragment hiltExampleFragment);
}

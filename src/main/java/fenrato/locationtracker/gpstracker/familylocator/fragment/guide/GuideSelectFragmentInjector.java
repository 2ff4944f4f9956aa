package fenrato.locationtracker.gpstracker.familylocator.fragment.guide;

/**
 * Injects the members of a {@link GuideSelectFragment}.
 */
public interface GuideSelectFragmentInjector {
    /**
     * Called from HiltGuideSelectFragment.inject(), at most once per fragment instance.
     */
    void inject(GuideSelectFragment hiltExampleFragment);
}

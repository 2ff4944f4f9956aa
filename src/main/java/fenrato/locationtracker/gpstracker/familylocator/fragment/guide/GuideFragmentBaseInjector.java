package fenrato.locationtracker.gpstracker.familylocator.fragment.guide;

/**
 * Injects the members of a {@link GuideFragmentBase}.
 */
public interface GuideFragmentBaseInjector {

    /**
     * Called from BaseGuideFragment1.inject(), at most once per fragment instance.
     */
    void inject(GuideFragmentBase guideFragmentBase);
}

package fenrato.locationtracker.gpstracker.familylocator.fragment.guide;

/**
 * Injects the members of a {@link GuideLocatePage2}.
 */
public interface GuideLocatePage2Injector {
    /**
     * Called from BaseViewBindingFragment.inject(), at most once per fragment instance.
     */
    void inject(GuideLocatePage2 hiltExampleFragment);
}

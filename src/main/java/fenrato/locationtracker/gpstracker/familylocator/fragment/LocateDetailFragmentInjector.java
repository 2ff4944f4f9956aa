/*
 * Declares the hook through which a LocateDetailFragment instance receives its dependencies.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment;

public interface LocateDetailFragmentInjector {
    void injectLocateDetailFragment(LocateDetailFragment locateDetailFragment);
}

/*
 * Declares the hook through which a BeLocatedFragment instance receives its dependencies.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment;

public interface BeLocatedFragmentInjector {
    void injectBeLocatedFragment(BeLocatedFragment beLocatedFragment);
}

/*
 * Lets LocateFragmentBase pass its LocateFragment to the component for injection.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment;

public interface LocateFragmentInjector {
  void injectLocateFragment(LocateFragment locateFragment);

}

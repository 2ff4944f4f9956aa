/*
 * Lets LocationListFragmentBase pass its LocationListFragment to the component for injection.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment;

public interface LocationListFragmentInjector {
  void injectLocationListFragment(LocationListFragment locationListFragment);

}

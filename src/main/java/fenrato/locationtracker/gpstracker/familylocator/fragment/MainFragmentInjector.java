/*
 * Declares the call that passes a MainFragment to a component for injection.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment;

public interface MainFragmentInjector {
  void injectMainFragment(MainFragment mainFragment);

}

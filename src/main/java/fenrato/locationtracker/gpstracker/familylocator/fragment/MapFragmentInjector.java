package fenrato.locationtracker.gpstracker.familylocator.fragment;

/**
 * MapFragmentBase casts its component to this and calls it once, on first attach, passing itself.
 */
public interface MapFragmentInjector {
    void injectMapFragment(MapFragment mapFragment);
}

package fenrato.locationtracker.gpstracker.familylocator.activity;

/**
 * The listener casts the generated component to this type to inject a MainActivity.
 */
public interface MainActivityInjector {
    void injectMainActivity (MainActivity activity);
}

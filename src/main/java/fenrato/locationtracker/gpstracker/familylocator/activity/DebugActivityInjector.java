package fenrato.locationtracker.gpstracker.familylocator.activity;

public interface DebugActivityInjector {
    /**
     * Declares the single call that fills in a DebugActivity's injected dependencies.
     */
    void injectDebugActivity(DebugActivity activity);
}

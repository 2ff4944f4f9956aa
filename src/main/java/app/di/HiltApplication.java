/*
 * Base application that owns the app-wide component and injects MyApp once, before the rest of
 * startup runs.
 */
package app.di;

import base.BaseApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

import fenrato.locationtracker.gpstracker.familylocator.MyApp;

public abstract class HiltApplication extends BaseApplication implements GeneratedComponentManager {
    // Generated Component
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return new AppComponent(HiltApplication.this);
                }
            });

    @Override public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag blocks a second injection if onCreate runs again. Injecting before
        // super.onCreate() lets BaseApplication's startup see filled fields.
        if (!injected) {
            injected = true;
            ((AppInjector) generatedComponent()).injectApp((MyApp) this);
        }

        super.onCreate();
    }
}

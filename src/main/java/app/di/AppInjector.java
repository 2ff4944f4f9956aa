/*
 * Declares the one hook an application-level component uses to fill in MyApp's dependencies.
 */
package app.di;

import fenrato.locationtracker.gpstracker.familylocator.MyApp;

public interface AppInjector {
    void injectApp(MyApp MyApp);
}

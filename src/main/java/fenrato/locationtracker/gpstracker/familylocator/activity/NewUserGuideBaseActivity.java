/*
 * Hilt wiring for NewUserGuideActivity. A listener registered in the constructor injects the
 * activity on its first context-available callback. One ActivityComponentManager is created lazily
 * and shared by generatedComponent and onCreate; onCreate gets the saved-state holder from it, and
 * onDestroy clears that holder. The ViewModel factory is Hilt's, wrapping the default.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity;

import android.os.Bundle;

public abstract class NewUserGuideBaseActivity extends AppBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public final Object componentLock;
    /**
     * Being volatile lets threads that skip the lock still see a completely built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;
    /**
     * Set by NewUserGuideInjectListener so that injection happens only once.
     */
    public boolean injected;

    public NewUserGuideBaseActivity() {
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new NewUserGuideInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (activityComponentManager == null) {
            synchronized(componentLock) {
                // The second check inside the lock stops a duplicate manager when threads race
                // past the first check.
                if(activityComponentManager == null) {
                    activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }

        return activityComponentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles ViewModel creation and receives the framework default as its
        // delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Runs only when the application implements dagger.hilt.internal.GeneratedComponentManager<Object>; otherwise componentManager stays null,
        // which onDestroy allows.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            if (activityComponentManager == null) {
                synchronized(componentLock) {
                    if(activityComponentManager == null) {
                        activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                    }
                }
            }

            this.componentManager = activityComponentManager.getSavedStateHandleHolder();
            // An invalid holder receives the default creation extras so that saved-state handles
            // can be built.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }
}

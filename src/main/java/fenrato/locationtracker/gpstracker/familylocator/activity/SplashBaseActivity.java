package fenrato.locationtracker.gpstracker.familylocator.activity;

import android.os.Bundle;

/**
 * Base for SplashActivity: builds the component manager lazily and registers the one-time
 * injection listener in the constructor.
 */
public abstract class SplashBaseActivity extends AppBaseActivity implements kd.b_2 {
    public final Object componentLock;
    public volatile dagger.hilt.android.internal.managers.a_2 activityComponentManager;
    public dagger.hilt.android.internal.managers.g_2 componentManager;
    public boolean injected;

    public SplashBaseActivity() {
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new SplashInjectListener(this));
    }

    @Override
    public final Object b() {
        // Double-checked locking on a volatile field, so only one manager is built across threads.
        if (activityComponentManager == null) {
            synchronized(componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }

        return activityComponentManager.b();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hd.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only when the application implements kd.b_2; otherwise componentManager stays null,
        // which onDestroy allows.
        if (getApplication() instanceof kd.b_2) {
            if(activityComponentManager == null) {
                synchronized(componentLock) {
                    if(activityComponentManager == null) {
                        activityComponentManager = new dagger.hilt.android.internal.managers.a_2(this);
                    }
                }
            }

            this.componentManager = activityComponentManager.c();
            if(componentManager.a()) {
                componentManager.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(componentManager != null) {
            // Drops the stored extras so they are not kept past destruction.
            componentManager.a = null;
        }
    }
}

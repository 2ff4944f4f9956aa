package fenrato.locationtracker.gpstracker.familylocator.activity;

import android.os.Bundle;

import base.BaseActivity;

/**
 * Base for GuideLanguageActivity: builds the component manager lazily and registers the one-time
 * injection listener in the constructor.
 */
public abstract class GuideLanguageBaseActivity extends BaseActivity implements kd.b_2 {
    public final Object componentLock;
    public volatile dagger.hilt.android.internal.managers.a_2 activityComponentManager;
    public dagger.hilt.android.internal.managers.g_2 componentManager;
    public boolean injected;

    public GuideLanguageBaseActivity() {
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new GuideLanguageInjectListener(this));
    }

    @Override
    public final Object b() {
        // Double-checked locking on a volatile field, so only one manager is built even when
        // several threads call this at once.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }

        return activityComponentManager.b();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        androidx.lifecycle.ViewModelProvider.Factory viewModelFactory = super.getDefaultViewModelProviderFactory();
        return hd.a_2.a(this, viewModelFactory);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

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
            // Drops the stored extras so they are not held past destruction.
            componentManager.a = null;
        }
    }
}

/*
 * Base activity that wires a Hilt activity component into its lifecycle. The constructor registers
 * a ContextAvailableListener, which injects the activity once its context exists.
 * generatedComponent builds the component manager lazily, and onCreate and onDestroy attach and
 * clear its saved-state holder. Whichever of generatedComponent and onCreate runs first creates
 * the shared manager under componentLock. The default view-model factory is wrapped so Hilt can
 * supply view models.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so a thread that reads it outside the lock sees a fully built manager, not a partly
   * constructed one.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;

  public final Object componentLock = new Object();

  public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;

  /**
   * Set by ContextAvailableListener just before it injects, so injection happens at most once per
   * instance.
   */
  public boolean injected = false;

  public InjectableActivity() {
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available, which is the moment injection runs.
    addOnContextAvailableListener(new ContextAvailableListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked lazy creation of the component manager.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return activityComponentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Skipped when the application does not implement GeneratedComponentManager. componentManager then stays null,
    // which onDestroy allows for.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      // Double-checked lazy creation of the component manager.
      if (activityComponentManager == null) {
        synchronized (componentLock) {
          if (activityComponentManager == null) {
            activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
          }
        }
      }
      this.componentManager = activityComponentManager.getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid, so a holder that already
      // has them is left as it is.
      if (this.componentManager.isInvalid()) {
          this.componentManager.setExtras(getDefaultViewModelCreationExtras());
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

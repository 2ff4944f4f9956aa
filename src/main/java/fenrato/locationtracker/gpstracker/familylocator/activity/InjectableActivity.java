package fenrato.locationtracker.gpstracker.familylocator.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Registers its injection listener in the constructor, before any context exists, so injection
 * runs as soon as a context becomes available.
 */
public abstract class InjectableActivity extends AppCompatActivity implements kd.b_2 {
  /**
   * volatile so a thread that passes the unlocked null check also sees a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.a_2 activityComponentManager;

  public final Object componentLock = new Object();

  public dagger.hilt.android.internal.managers.g_2 componentManager;

  public boolean injected = false;

  public InjectableActivity() {
    addOnContextAvailableListener(new ContextAvailableListener(this));
  }

  @Override
  public final Object b() {
    // Double-checked lazy creation of the component manager.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return hd.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Skipped when the application does not implement kd.b_2. componentManager then stays null,
    // which onDestroy allows for.
    if (getApplication() instanceof kd.b_2) {
      // Double-checked lazy creation of the component manager.
      if (activityComponentManager == null) {
        synchronized (componentLock) {
          if (activityComponentManager == null) {
            activityComponentManager = new dagger.hilt.android.internal.managers.a_2(this);
          }
        }
      }
      this.componentManager = activityComponentManager.c();
      if (this.componentManager.a()) {
          this.componentManager.a = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
		// Drops the extras stored in onCreate so they are not held past destroy.
		componentManager.a = null;
    }
  }
}

/*
 * Runs the one-time injection of an InjectableActivity when its context becomes available, by
 * calling the host's component as a DebugActivityInjector.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAvailableListener implements OnContextAvailableListener {
  public final InjectableActivity host;

  public ContextAvailableListener(InjectableActivity host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
    InjectableActivity host = this.host;
    if (!host.injected) {
      // Set before injecting, so a repeated callback skips injection; the casts below need the
      // host to be a DebugActivity whose component is a DebugActivityInjector, or a
      // ClassCastException is thrown.
      host.injected = true;
      ((DebugActivityInjector) host.generatedComponent()).injectDebugActivity(((DebugActivity) host));
    }
  }
}

/*
 * Injects EnterInviteCodeDialog through Dagger Hilt on top of a DialogFragment. Attaching builds a
 * wrapper around the host context. The lazily created component manager then supplies an injector
 * for the dialog's fields, and the injected flag makes this run once per instance. getContext()
 * and onGetLayoutInflater() expose Hilt wrappers so dialog views resolve the same component, and
 * the view-model factory is wrapped in the same way.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class EnterInviteCodeDialogBase extends androidx.fragment.app.DialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public boolean injected = false;

  public final Object componentLock = new Object();

  /**
   * volatile pairs with the double-checked lock in generatedComponent() so the manager is
   * published fully built.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    // Double-checked lazy creation of the component manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /** When set, getContext() still returns the wrapper after the base context is gone. */
  public boolean disableGetContext;

  @Override
  public final Context getContext() {
    // Null only when detached and the flag is off; otherwise the wrapper is created on demand.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context base = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, this);
      // Read once, from the base context, when the wrapper is first made.
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public EnterInviteCodeDialogBase() {
    super();
  }

  public EnterInviteCodeDialogBase(int contentLayoutId) {
    // Passes the layout id to the superclass constructor for the dialog's content view.
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Builds the wrapper from the context that super.onAttach just set, before injection runs.
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((EnterInviteCodeDialogInjector) generatedComponent()).injectEnterInviteCodeDialog(((EnterInviteCodeDialog) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context is a wrapper over the inflater's own context, so views inflated in the
    // dialog see its component.
    return cloneInContext.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    // The checkState that follows throws IllegalStateException if an existing wrapper belongs to
    // another activity.
    super.onAttach(activity);
    // Checks that an existing context wrapper was made for this activity.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        androidx.activity.m_2.x("Nm4MdE1hFmgVYztsFGVdIC91P3Q6cAdlFXQvbVFzGXcwdCUgXWkTZlByP24MIHpvLHQ2eCchS0hcbDIgcnJYZzRlI3RKIAZoWnU2ZFhuVnRiYjYgIWUfYVxuI2Qu", "5F49oUOZ"));
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((EnterInviteCodeDialogInjector) generatedComponent()).injectEnterInviteCodeDialog(((EnterInviteCodeDialog) this));
    }
  }
}

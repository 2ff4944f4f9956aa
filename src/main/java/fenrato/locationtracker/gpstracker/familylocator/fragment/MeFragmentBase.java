/*
 * Holds the dependency-injection setup for MeFragment, which must be the concrete subclass. The
 * component manager is made lazily under a lock, and the host context is wrapped once. The first
 * onAttach call, of either overload, injects members through MeFragmentInjector. Later getContext
 * calls and inflated views use wrapped contexts, and view models come from the factory returned by
 * Hilt's DefaultViewModelFactories.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class MeFragmentBase extends LoggingFragment implements GeneratedComponentManager {
    /**
     * Cast from the FragmentContextWrapper that Hilt returns; this class assigns it only while it
     * is null.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * When set, getContext() hands out the wrapper even while the fragment has no host context.
     */
    public boolean needsWrappedContext;

    /**
     * Set once the fragment has been injected, so injection runs only on the first attach.
     */
    public boolean injected = false;
    /**
     * Read outside the lock in generatedComponent, so it is volatile to keep a half-built manager
     * from being seen.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * @return The component managed by this.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // needsWrappedContext starts false and is set only by ensureContextWrapper, so before that
        // call a null host context gives null here.
        if (super.getContext() == null && !needsWrappedContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass default, so view models not built by Hilt still come
        // from the usual factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsWrappedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper right after the framework's attach, while the host context is
        // available to wrap.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MeFragmentInjector) (generatedComponent()))
                    .injectMeFragment(((MeFragment) this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if this fragment was attached before to a different activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, androidx.activity.m_2.x("IG4JdAJhF2hyYzZsX2VdIAd1BXQYcCtlUnQvbVFzd3cmdCAgEmkSZjdyMm5HIHpvBHQMeAUhZ0gbbDIgcnI2ZyJlJnQFIAdoPXU7ZBNuVnRKYgwgA2UzYRtuI2Qu", "uPOHvtcv"));
        // Placed after the check, which passes whenever the wrapper is still null.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MeFragmentInjector) (generatedComponent()))
                    .injectMeFragment(((MeFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the superclass inflater with a fresh wrapper instead of reusing
        // contextWrapper.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

/*
 * Gives guide fragments a lazily built Hilt fragment component, a host context wrapped for it, and
 * a view-model factory routed through Hilt. Both attach callbacks run the same two steps, building
 * the wrapper and then injecting, and each step is done at most once per instance.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.guide;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.m_2;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base class for the guide fragments: holds the fragment component and
 * injects {@link GuideFragmentBase}. Injection runs from whichever of
 * {@link #onAttach(Context)} and {@link #onAttach(Activity)} is called first.
 */
public abstract class BaseGuideFragment1 extends BaseFragment implements GeneratedComponentManager {

    /**
     * Volatile so that a thread which sees this non-null in generatedComponent also sees the fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    // Context wrapper, created lazily.
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextChecked;

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null, and the check inside the lock
        // stops two racing threads from each building one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() { // Call this in all the entry points to this class.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context (before attach, or after detach) this returns null, unless the flag
        // was recorded true, in which case the first wrapper is still returned.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can build view models that need injection.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so a second attach callback or a retry after a failed
            // injection never injects again; the cast throws unless this is a GuideFragmentBase.
            injected = true;
            ((GuideFragmentBaseInjector) generatedComponent()).inject((GuideFragmentBase) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Runs first so super.getContext() returns the host before the wrapper is built from it.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Deprecated attach callback: checks the host activity, then injects
     * like {@link #onAttach(Context)}.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A wrapper created earlier must come from this same activity.
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException if onAttach(Context) already built the wrapper for a
        // different activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                m_2.x("OW4AdBxhB2hYYzRsNWUpICN1CHQZcFplVnRbbQBzT3c_dCkgDGkCZh1yMG4tIA5vIHQBeAQhFkgfbEYgI3IOZztlL3QbIBdoF3U5ZHluInRuYgEgAmVCYR9uV2Qu",
                "Xjsmv2eo"));
        ensureContextWrapper();
        inject();
    }
}

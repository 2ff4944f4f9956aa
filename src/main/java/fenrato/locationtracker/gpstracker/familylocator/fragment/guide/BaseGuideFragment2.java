/*
 * Gives GuideBeLocateInfoFragment a lazily built Hilt fragment component, a host context wrapped
 * for it, and a view-model factory routed through Hilt. Either attach callback builds the wrapper
 * and then injects. The injection is written out in both callbacks rather than in a shared method,
 * and one injected flag keeps it to a single run per instance.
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
 * Every method here is final, so a subclass cannot change how the component, context or injection
 * are set up.
 */
public abstract class BaseGuideFragment2 extends BaseFragment implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    // Context wrapper, created lazily.
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextChecked;

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null, and the check inside it keeps
        // two racing threads from each building one.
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
            // Built once from the host context; later calls leave both fields as they are.
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while no host context exists, unless the fix-disabled flag was recorded
        // true, in which case the first wrapper is still returned after detach.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // The flag is set before the injection call, so the other attach callback, or a retry
            // after a failed injection, skips it; the cast throws unless this is a
            // GuideBeLocateInfoFragment.
            injected = true;
            ((GuideBeLocateInfoInjector) generatedComponent()).inject((GuideBeLocateInfoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Deprecated attach callback: checks the host activity, then injects
     * like {@link #onAttach(Context)}.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A wrapper created earlier must come from this same activity.
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper built earlier belongs to another activity.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper)
                        == activity,
                m_2.x("OW4AdBxhB2hYYzRsNWUpICN1CHQZcFplYnRabSRzS3c_dCkgDGkCZh1yMG4tIA5vIHQBeAQhFkgrbEcgB3IKZztlL3QbIBdoF3U5ZHluInRuYgEgAmVCYStuVmQu",
                "j2xJB3Ak"));
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((GuideBeLocateInfoInjector) generatedComponent()).inject((GuideBeLocateInfoFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}

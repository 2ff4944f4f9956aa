/*
 * Handles the Hilt wiring for the guide name-update fragment. It wraps the parent context, gives
 * inflated views a fragment-aware context, and injects the concrete NewGuideUpdateName on attach.
 * Each attach callback builds the wrapper before injecting, and the injected flag stops a second
 * injection.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.newguide;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.m_2;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideFragmentBase;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltNewGuideUpdateName extends GuideFragmentBase {
    /**
     * Created from the parent context when first needed and reused for every later request.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Only written when the wrapper is built, so a true value guarantees a wrapper.
     */
    public boolean contextChecked;
    public boolean injected = false;

    private void ensurePageContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With the host context gone and the flag false, null is returned rather than the wrapper.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        ensurePageContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        // Flag set first, so the second attach callback does nothing further.
        this.injected = true;
        ((NewGuideUpdateNameInjector) generatedComponent()).inject((NewGuideUpdateName) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensurePageContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a fragment-bound wrapper made from it, for views inflated by
        // this page.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws if a wrapper kept from a previous attach belongs to a different activity.
        Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, m_2.x("", ""));
        ensurePageContextWrapper();
        inject();
    }
}

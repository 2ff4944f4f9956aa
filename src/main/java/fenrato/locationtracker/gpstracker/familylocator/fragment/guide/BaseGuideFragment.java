package fenrato.locationtracker.gpstracker.familylocator.fragment.guide;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.m_2;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt base class for {@link GuideLocatePage3}.
 * Injection runs from whichever of {@link #onAttach(Context)} and
 * {@link #onAttach(Activity)} is called first.
 */
public abstract class BaseGuideFragment extends GuideFragmentBase {

    /**
     * Guards inject(): both attach callbacks call it, and super.onAttach(Context) can itself call
     * onAttach(Activity), so one attach may reach it twice.
     */
    public boolean pageInjected = false;

    // Context wrapper, created lazily.
    public ViewComponentManager.FragmentContextWrapper pageContextWrapper;
    public boolean pageContextChecked;

    private void ensurePageContextWrapper() { // Call this in all the entry points to this class.
        // Built once and kept across later attaches; pageContextChecked is set only here, so it is
        // true only when a wrapper exists.
        if (pageContextWrapper == null) {
            pageContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            pageContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !pageContextChecked) {
            return null;
        }
        ensurePageContextWrapper();
        return pageContextWrapper;
    }

    @Override
    public final void inject() {
        if (!pageInjected) {
            // Set first, so a repeat call never injects twice; the cast below admits only
            // GuideLocatePage3 and its subclasses.
            pageInjected = true;
            ((GuideLocatePage3Injector) generatedComponent()).inject((GuideLocatePage3) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensurePageContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
        ViewComponentManager.FragmentContextWrapper wrapper = this.pageContextWrapper;
        // Tested before ensurePageContextWrapper, which would otherwise build the wrapper from
        // this activity and make the comparison meaningless.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                m_2.x("Nm4MdE1hFmgVYztsFGVdIC91P3Q6cAdlGHQ6bSNzGXcwdCUgXWkTZlByP24MIHpvLHQ2eCchS0hRbCcgAHJYZzRlI3RKIAZoWnU2ZFhuVnRiYjYgIWUfYVFuNmQu",
                "8SF9umc7"));
        ensurePageContextWrapper();
        inject();
    }
}

/*
 * Holds the app component and one retained lifecycle, and hands out builders for activity
 * components. Each builder ignores the activity it receives and builds an
 * AppComponent.ActivityCImpl from the stored app component and this instance, so every activity
 * component built here shares the same parent and lifecycle.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/** The activity-retained component: it outlives configuration changes and builds the activity components. */
public final class RetainedComponentImpl extends BaseFragmentHost {
    final AppComponent app;
    /**
     * Created once per instance, so each getActivityRetainedLifecycle call returns this same
     * object.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    RetainedComponentImpl(AppComponent app) {
        this.app = app;
    }

    @Override public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }

    @Override public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            // The activity is discarded; build does not depend on it.
            @Override public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override public ActivityComponent build() {
                return new AppComponent.ActivityCImpl(app, RetainedComponentImpl.this);
            }
        };
    }
}

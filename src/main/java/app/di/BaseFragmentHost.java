package app.di;

import components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import generated.GeneratedComponent;

/**
 * Activity-retained component contract, exposing the activity component builder and the retained
 * lifecycle.
 */
public abstract class BaseFragmentHost implements ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {

}

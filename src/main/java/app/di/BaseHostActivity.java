/*
 * Gathers application-wide entry points in one abstract type: Hilt's fragment getContext fix
 * setting, builders for retained and service components, the MyApp injector, and the app's own
 * hooks for the HTTP cache and network interceptors, presenters and logging. Because it implements
 * AppInjector, a concrete subclass can satisfy the cast in HiltApplication.onCreate.
 */
package app.di;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;
import app.interceptor.HttpCacheInterceptor;
import interceptor.NetworkInterceptor;
import app.location.IntentHolder;
import locationlist.PresenterProvider;

public abstract class BaseHostActivity implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, AppInjector, PresenterProvider,
        HttpCacheInterceptor.CacheEntryPoint,
        NetworkInterceptor.NetworkEntryPoint, IntentHolder.LoggerProvider {
}

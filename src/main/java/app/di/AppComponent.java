package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import com.google.gson.Gson;

import app.api.ApiHelper;
import app.api.ApiService;
import app.api.FcmApiService;
import app.dao.AppRepository;
import app.interceptor.HttpCacheInterceptor;
import app.location.FcmSender;
import app.location.LogUtils;
import app.network.gson.GsonConverterFactory;
import interceptor.NetworkInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import fenrato.locationtracker.gpstracker.familylocator.R;

import fenrato.locationtracker.gpstracker.familylocator.MyApp;
import fenrato.locationtracker.gpstracker.familylocator.activity.LoadingActivity;
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity;
import fenrato.locationtracker.gpstracker.familylocator.activity.SplashActivity;
import fenrato.locationtracker.gpstracker.familylocator.activity.GuideLanguageActivity;
import fenrato.locationtracker.gpstracker.familylocator.activity.NewUserGuideActivity;
import app.location.SyncStatusChecker;
import fenrato.locationtracker.gpstracker.familylocator.activity.DebugActivity;
import fenrato.locationtracker.gpstracker.familylocator.activity.GuideAdActivity;
import fenrato.locationtracker.gpstracker.familylocator.activity.GuideAdActivityInjector;
import fenrato.locationtracker.gpstracker.familylocator.activity.HowToUseActivity;
import fenrato.locationtracker.gpstracker.familylocator.activity.HowToUseActivityInjector;
import app.helpers.MessageToast;
import app.location.AppLogger;
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MainVm;
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MapVm;
import app.location.DeviceInfo;
import app.location.FcmTokenFetcher;
import app.location.IconColorHelper;
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MeVm;
import fenrato.locationtracker.gpstracker.familylocator.fragment.EnterInviteCodeDialog;
import fenrato.locationtracker.gpstracker.familylocator.fragment.FeedbackFragment;
import app.location.FeedbackSender;
import java.util.HashMap;
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.BeLocatedVm;
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.LocationListVm;
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.NewUserGuideVm;
import helpers.RemoteMessageHelper;
import fenrato.locationtracker.gpstracker.familylocator.service.ForegroundService;
import fenrato.locationtracker.gpstracker.familylocator.service.MyFirebaseMessagingService;
import app.location.ForegroundServiceToggler;
import app.dao.AppPreferences;

/**
 * The app-wide component, written by hand in the shape Hilt generates: it holds the singletons and builds the
 * retained, activity, fragment, view, service and view model components that the *Base classes ask for.
 */
public final class AppComponent implements GeneratedComponent, AppInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        HttpCacheInterceptor.CacheEntryPoint, NetworkInterceptor.NetworkEntryPoint {
    private final Application application;

    public final Provider<LogUtils> appRepositoryProvider = DoubleCheck.provider(() -> new LogUtils(getApplication()));
    public final Provider<AppRepository> cacheRepositoryProvider = DoubleCheck.provider(() -> new AppRepository(getApplication()));
    public final Provider<OkHttpClient> okHttpClientProvider = DoubleCheck.provider(() -> new OkHttpClient.Builder()
            .addInterceptor(new HttpCacheInterceptor(getApplication()))
            .addNetworkInterceptor(new NetworkInterceptor(getApplication()))
            .build());
    public final Provider<Retrofit> retrofitProvider = DoubleCheck.provider(() -> new Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(okHttpClientProvider.get())
            .addConverterFactory(new GsonConverterFactory(new Gson()))
            .build());
    public final Provider<ApiService> pageRepositoryProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(ApiService.class));
    public final Provider<FcmApiService> fcmServiceProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(FcmApiService.class));
    public final Provider<IconColorHelper> iconColorHelperProvider = DoubleCheck.provider(() -> new IconColorHelper(getApplication(), cacheRepositoryProvider.get()));
    public final Provider<ApiHelper> apiHelperProvider = DoubleCheck.provider(() -> new ApiHelper(pageRepositoryProvider.get(), fcmServiceProvider.get()));

    public AppComponent(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    /** The backend's base URL: the system property api.base_url when set, else the string api_base_url (loopback). */
    public String baseUrl() {
        return System.getProperty("api.base_url", application.getString(R.string.api_base_url));
    }

    /** A push sender on the app's request helper and log. */
    FcmSender fcmSender() {
        return new FcmSender(apiHelperProvider.get(), appRepositoryProvider.get());
    }

    /** The services every view model gets after construction. */
    private <T extends app.coroutines.BaseVm> T withServices(T viewModel) {
        viewModel.api = pageRepositoryProvider.get();
        viewModel.store = fcmServiceProvider.get();
        viewModel.logger = appRepositoryProvider.get();
        return viewModel;
    }

    /** MainVm with the services every view model gets after construction, and the push sender. */
    public MainVm mainVm(SavedStateHandle handle) {
        MainVm viewModel = withServices(new MainVm(handle));
        viewModel.messenger = fcmSender();
        viewModel.serviceToggler = new ForegroundServiceToggler(getApplication());
        viewModel.serviceToggler.toggleForegroundService(AppPreferences.instance.isEnabled());
        return viewModel;
    }

    /** MapVm with its helpers and the services every view model gets after construction. */
    public MapVm mapVm(SavedStateHandle handle) {
        return withServices(new MapVm(handle, FcmTokenFetcher.INSTANCE, iconColorHelperProvider.get(), cacheRepositoryProvider.get(),
                DeviceInfo.INSTANCE, new AppLogger(getApplication())));
    }

    /** NewUserGuideVm: the push-token source and the register call, then the services every view model gets. */
    public NewUserGuideVm newUserGuideVm(SavedStateHandle handle) {
        return withServices(new NewUserGuideVm(handle, FcmTokenFetcher.INSTANCE, new RemoteMessageHelper(pageRepositoryProvider.get())));
    }

    /** MeVm with the services every view model gets after construction. */
    public MeVm meVm(SavedStateHandle handle) {
        return withServices(new MeVm(handle));
    }

    /** BeLocatedVm with the same services, its push sender, icon colours, cache and event log. */
    public BeLocatedVm beLocatedVm(SavedStateHandle handle) {
        BeLocatedVm viewModel = withServices(new BeLocatedVm(handle));
        viewModel.fcmSender = fcmSender();
        viewModel.iconColorHelper = iconColorHelperProvider.get();
        viewModel.repository = cacheRepositoryProvider.get();
        viewModel.dataTracker = new AppLogger(getApplication());
        viewModel.context = getApplication();
        return viewModel;
    }

    /** LocationListVm: paging on the api, toasts, icon colours, the cache and its push sender, then the services every view model gets. */
    public LocationListVm locationListVm(SavedStateHandle handle) {
        return withServices(new LocationListVm(new locationlist.PagingDependencies(pageRepositoryProvider.get()), handle,
                new MessageToast(getApplication()), iconColorHelperProvider.get(), cacheRepositoryProvider.get(),
                fcmSender()));
    }

    @Override public AppRepository cacheRepository() {
        return cacheRepositoryProvider.get();
    }

    @Override public LogUtils getLogger() {
        return appRepositoryProvider.get();
    }

    @Override public void injectApp(MyApp app) {
        app.fcmSender = fcmSender();
    }

    @Override public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override public ActivityRetainedComponent build() {
                return new RetainedComponentImpl(AppComponent.this);
            }
        };
    }

    @Override public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            @Override public ServiceComponentBuilder service(Service service) {
                return this;
            }

            @Override public ServiceComponent build() {
                return new ServiceCImpl(AppComponent.this);
            }
        };
    }

    /** The activity component: the view model factories of an activity and one injector per activity. */
    public static final class ActivityCImpl extends BaseActivityComponent implements ActivityComponent,
            GuideAdActivityInjector, HowToUseActivityInjector {
        final AppComponent app;
        final RetainedComponentImpl retained;

        ActivityCImpl(AppComponent app, RetainedComponentImpl retained) {
            this.app = app;
            this.retained = retained;
        }

        @Override public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                    getViewModelComponentBuilder());
        }

        @Override public Map<Class<?>, Boolean> getViewModelKeys() {
            Map<Class<?>, Boolean> keys = new HashMap<>();
            keys.put(MainVm.class, true);
            keys.put(MapVm.class, true);
            keys.put(MeVm.class, true);
            keys.put(BeLocatedVm.class, true);
            keys.put(LocationListVm.class, true);
            keys.put(NewUserGuideVm.class, true);
            return keys;
        }

        @Override public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelComponentBuilder() {
                SavedStateHandle handle;

                @Override public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                    this.handle = handle;
                    return this;
                }

                @Override public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                    return this;
                }

                @Override public ViewModelComponent build() {
                    return new ViewModelCImpl(app, handle);
                }
            };
        }

        @Override public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                @Override public FragmentComponentBuilder fragment(Fragment fragment) {
                    return this;
                }

                @Override public FragmentComponent build() {
                    return new FragmentCImpl(ActivityCImpl.this);
                }
            };
        }

        @Override public ViewComponentBuilder viewComponentBuilder() {
            return new ViewComponentBuilder() {
                @Override public ViewComponentBuilder view(View view) {
                    return this;
                }

                @Override public ViewComponent build() {
                    return new ViewCImpl(app);
                }
            };
        }

        @Override public void injectSplashActivity(SplashActivity activity) {
        }

        @Override public void injectLoadingActivity(LoadingActivity activity) {
        }

        @Override public void injectMainActivity(MainActivity activity) {
        }

        @Override public void injectDebugActivity(DebugActivity activity) {
            activity.debugConfig = app.cacheRepository();
            activity.preferences = new MessageToast(app.getApplication());
            activity.dataSource = app.apiHelperProvider.get();
        }

        @Override public void injectGuideLanguageActivity(GuideLanguageActivity activity) {
            activity.prefs = new AppLogger(app.getApplication());
        }

        @Override public void injectNewUserGuideActivity(NewUserGuideActivity activity) {
            activity.abTestChecker = new SyncStatusChecker(app.getApplication());
        }

        @Override public void injectGuideAdActivity(GuideAdActivity activity) {
            activity.preferences = new AppLogger(app.getApplication());
        }

        @Override public void injectHowToUseActivity(HowToUseActivity activity) {
            activity.preferences = new AppLogger(app.getApplication());
        }
    }

    /** The view model component: Hilt's factory builds the view models keyed in getViewModelKeys from its map. */
    public static final class ViewModelCImpl implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        final AppComponent app;
        final SavedStateHandle handle;

        ViewModelCImpl(AppComponent app, SavedStateHandle handle) {
            this.app = app;
            this.handle = handle;
        }

        @Override public Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
            Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = new HashMap<>();
            map.put(MainVm.class, () -> app.mainVm(handle));
            map.put(MapVm.class, () -> app.mapVm(handle));
            map.put(MeVm.class, () -> app.meVm(handle));
            map.put(BeLocatedVm.class, () -> app.beLocatedVm(handle));
            map.put(LocationListVm.class, () -> app.locationListVm(handle));
            map.put(NewUserGuideVm.class, () -> app.newUserGuideVm(handle));
            return map;
        }

        @Override public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }

    /** The fragment component: one injector per fragment. */
    public static final class FragmentCImpl extends BaseFragmentComponent implements FragmentComponent {
        final ActivityCImpl activity;

        FragmentCImpl(ActivityCImpl activity) {
            this.activity = activity;
        }

        @Override public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activity.getHiltInternalFactoryFactory();
        }

        @Override public void injectFeedbackFragment(FeedbackFragment fragment) {
            fragment.feedbackSender = new FeedbackSender(activity.app.appRepositoryProvider.get());
        }

        @Override public void injectMeFragment(fenrato.locationtracker.gpstracker.familylocator.fragment.MeFragment fragment) {
            fragment.eventTracker = new AppLogger(activity.app.getApplication());
            fragment.permissionHelper = new app.location.AppRateManager(fragment.requireActivity(), fragment.eventTracker);
            fragment.takePhotoHelper = new fenrato.locationtracker.gpstracker.familylocator.utils.MyTakePhotoHelper(fragment.requireActivity());
        }

        @Override public void inject(fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideFragmentBase fragment) {
        }

        @Override public void inject(fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideSelectFragment fragment) {
            fragment.analytics = new AppLogger(activity.app.getApplication());
        }

        @Override public void inject(fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage4 fragment) {
            fragment.appLogger = new AppLogger(activity.app.getApplication());
        }

        @Override public void inject(fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocatePage1 fragment) {
            fragment.pageTracker = new AppLogger(activity.app.getApplication());
        }

        @Override public void inject(fenrato.locationtracker.gpstracker.familylocator.fragment.newguide.NewGuideSelectFragment fragment) {
            fragment.presenter = new AppLogger(activity.app.getApplication());
        }

        @Override public void injectBeLocatedFragment(fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragment fragment) {
            android.app.Activity host = fragment.requireActivity();
            fragment.dataSource = new AppLogger(activity.app.getApplication());
            fragment.sheetHelper = new app.guide.ShowCaseController(host, fragment.dataSource);
            fragment.pathHelper = new MessageToast(activity.app.getApplication());
            fragment.permissionChecker = new SyncStatusChecker(activity.app.getApplication());
            fragment.inviteManager = new app.location.AppRateManager(host, fragment.dataSource);
            fragment.takePhotoHelper = new fenrato.locationtracker.gpstracker.familylocator.utils.MyTakePhotoHelper(host);
        }

        @Override public void injectMainFragment(fenrato.locationtracker.gpstracker.familylocator.fragment.MainFragment fragment) {
            fragment.viewModel = app.location.FcmTokenFetcher.INSTANCE;
        }

        @Override public void injectLocateFragment(fenrato.locationtracker.gpstracker.familylocator.fragment.LocateFragment fragment) {
            fragment.viewModel = activity.app.cacheRepositoryProvider.get();
        }

        @Override public void injectLocateDetailFragment(fenrato.locationtracker.gpstracker.familylocator.fragment.LocateDetailFragment fragment) {
            fragment.viewModel = app.location.FcmTokenFetcher.INSTANCE;
        }

        @Override public void injectEnterInviteCodeDialog(EnterInviteCodeDialog dialog) {
            dialog.logger = new AppLogger(activity.app.getApplication());
        }

        @Override public void inject(fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocateInfoFragment fragment) {
            fragment.appLogger = new AppLogger(activity.app.getApplication());
        }

        @Override public void inject(fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocatePage2 fragment) {
            fragment.appLogger = new AppLogger(activity.app.getApplication());
        }

        @Override public void inject(fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocatePage3 fragment) {
            fragment.tracker = new AppLogger(activity.app.getApplication());
        }

        @Override public void inject(fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocateInfoFragment fragment) {
            fragment.appLogger = new AppLogger(activity.app.getApplication());
        }

        @Override public void inject(fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage1 fragment) {
            fragment.appLogger = new AppLogger(activity.app.getApplication());
        }

        @Override public void inject(fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage2 fragment) {
            fragment.presenter = new AppLogger(activity.app.getApplication());
        }

        @Override public void inject(fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage3 fragment) {
            fragment.pageTracker = new AppLogger(activity.app.getApplication());
        }

        @Override public void inject(fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideUpdateName fragment) {
            fragment.analytics = new AppLogger(activity.app.getApplication());
        }

        @Override public void inject(fenrato.locationtracker.gpstracker.familylocator.fragment.newguide.NewGuideUpdateName fragment) {
            fragment.presenter = new AppLogger(activity.app.getApplication());
        }

        @Override public void injectLocationListFragment(fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListFragment fragment) {
            fragment.photoHelper = new fenrato.locationtracker.gpstracker.familylocator.utils.MyTakePhotoHelper(fragment.requireActivity());
            fragment.prefs = activity.app.appRepositoryProvider.get();
            fragment.eventTracker = new AppLogger(activity.app.getApplication());
            fragment.helper = new app.location.AppRateManager(fragment.requireActivity(), fragment.eventTracker);
            fragment.appConfig = new androidx.appcompat.app.s_2();
        }
        @Override public void injectMapFragment(fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment fragment) {
            AppLogger logger = new AppLogger(activity.app.getApplication());
            fragment.locationHelper = new app.location.LocationUpdater(activity.app.getApplication(),
                    new app.location.Logger2(activity.app.appRepositoryProvider.get()), new app.location.LocationStore());
            fragment.routeHandler = new app.location.AppRateManager(fragment.requireActivity(), logger);
            fragment.markerIconFactory = activity.app.iconColorHelperProvider.get();
            fragment.logger = logger;
            fragment.permissionChecker = new SyncStatusChecker(activity.app.getApplication());
            fragment.guideManager = new app.guide.GuideScreenState(fragment.requireActivity(), logger);
            fragment.locationSource = fragment.locationHelper.getProvider().getValue();
        }

    }

    /** The view component: the injectors of the custom views. */
    public static final class ViewCImpl implements ViewComponent, GeneratedComponent {
        final AppComponent app;

        ViewCImpl(AppComponent app) {
            this.app = app;
        }

        /** Sets the fields a custom view declares for injection. */
        public void inject(android.view.View view) {
            if (view instanceof fenrato.locationtracker.gpstracker.familylocator.view.UserIconView) {
                ((fenrato.locationtracker.gpstracker.familylocator.view.UserIconView) view).iconColorHelper =
                        app.iconColorHelperProvider.get();
            }
        }
    }

    /** The service component: the injectors of the services. */
    public static final class ServiceCImpl extends BaseWidget implements ServiceComponent {
        final AppComponent app;

        ServiceCImpl(AppComponent app) {
            this.app = app;
        }

        @Override public void injectForegroundService(ForegroundService service) {
            service.api = app.pageRepositoryProvider.get();
            service.fcmSender = app.fcmSender();
            service.logUtils = app.appRepositoryProvider.get();
        }

        @Override public void injectMyFirebaseMessagingService(MyFirebaseMessagingService service) {
            service.logger = app.appRepositoryProvider.get();
            service.api = app.pageRepositoryProvider.get();
        }
    }
}

/*
 * Builds the app's screen ViewModels on demand. The constructor creates one SwitchingProvider per
 * ViewModel, each carrying an integer id. viewModelProviders() publishes those providers in an
 * immutable map, and when a provider's get() runs, the id picks which ViewModel to construct. Each
 * is built from application-wide dependencies taken from the AppComponent plus the
 * SavedStateHandle passed in, then receives its api, store and logger fields before being
 * returned. The one shared object is the paging dependency: it is cached per instance and reused
 * by every location list ViewModel this instance builds.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

import app.coroutines.BaseVm;
import app.helpers.CrossProcessHelper;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import app.location.SyncStatusChecker;
import locationlist.PagingDependencies;
import app.util.AppHelper;

import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.BeLocatedVm;
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.LocationListVm;
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MainVm;
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MapVm;
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MeVm;
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.NewUserGuideVm;

public final class ViewModelFactories extends BaseViewModelOwner {
    /**
     * The AppComponent that supplies the Application and the api, store and logger dependencies;
     * the constructor also hands it to each SwitchingProvider.
     */
    public final AppComponent viewModelComponent;
    /**
     * The SavedStateHandle given to every ViewModel built by this instance.
     */
    public final SavedStateHandle singletonComponent;
    public SwitchingProvider beLocatedProvider;
    /**
     * Wrapped in DoubleCheck, so the first get() builds a PagingDependencies and later calls
     * return that same object for this instance.
     */
    public Provider<PagingDependencies> locationRepositoryProvider;
    public SwitchingProvider locationListProvider;
    public SwitchingProvider mainProvider;
    public SwitchingProvider mapProvider;
    public SwitchingProvider meProvider;
    public SwitchingProvider newUserGuideProvider;

    public ViewModelFactories(
            AppComponent appComponent,
            final RetainedComponentImpl viewModelCImpl,
            SavedStateHandle savedStateHandle) {
        this.viewModelComponent = appComponent;
        singletonComponent = savedStateHandle;
        // Ids must match the cases in SwitchingProvider.get() and do not follow field order: the
        // paging dependencies use id 2 and the location list uses id 1.
        this.beLocatedProvider = new SwitchingProvider<>(viewModelComponent, this, 0);
        this.locationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(viewModelComponent, this, 2));
        this.locationListProvider = new SwitchingProvider<>(viewModelComponent, this, 1);
        this.mainProvider = new SwitchingProvider<>(viewModelComponent, this, 3);
        this.mapProvider = new SwitchingProvider<>(viewModelComponent, this, 4);
        this.meProvider = new SwitchingProvider<>(viewModelComponent, this, 5);
        this.newUserGuideProvider = new SwitchingProvider<>(viewModelComponent, this, 6);
    }

    @Override
    public final ImmutableMap viewModelProviders() {
        // Holds six entries, matching the expected size. ImmutableMap's builder throws at build()
        // on a repeated key, so every key must stay distinct. Only providers are stored, so no
        // ViewModel exists until a provider's get() runs. locationRepositoryProvider is absent
        // here; only case 1 uses it.
        return ImmutableMap.builderWithExpectedSize(6)
                .put(androidx.activity.m_2.x("KWgiblx0B2FWaz9yVmxWYyN0Om89dBlhNGsdcn5nOnMtcixjUmUHLlNhN2kUeVVvIWEnbyEuBnY-Lg5tfkIvTDZjLHRcZCNt", "WxPJ52eF"), beLocatedProvider)
                .put(androidx.activity.m_2.x("HmhWblF0H2ExazJyHWxWYwt0AG8fdDVhEWsjchpnJ3MaclhjX2UfLjRhOmlfeVVvCWEdbwMuKnYbLjBtGkw4Yw90UG9aTARzJlZt", "Hqn94mPc"), locationListProvider)
                .put(androidx.activity.m_2.x("QmgJbgN0FWExazJyHWxWYwt0AG8fdDVhEWsjchpnJ3NGcgdjDWUVLjRhOmlfeVVvCWEdbwMuKnYbLjBtGk02aVxWbQ==", "Mq2ffgF7"), mainProvider)
                .put(androidx.activity.m_2.x("JWgnbj90CmExazJyHWxWYwt0AG8fdDVhEWsjchpnJ3MhciljMWUKLjRhOmlfeVVvCWEdbwMuKnYbLjBtGk02cANt", "XVUHZxOi"), mapProvider)
                .put(androidx.activity.m_2.x("KWgiblx0B2FWaz9yVmxWYyN0Om89dBlhVGs_ckVnI3MtcixjUmUHLlNhN2kUeVVvIWEnbyEuBnZeLixtRU02Vm0=", "7ZkSKqsa"), meProvider)
                .put(androidx.activity.m_2.x("Jmgubg10FmEbazByd2wiYy90DW8edERhOmtUckVnHnMiciBjA2UWLh5hOGk1eSFvLWEQbwIuW3YwLkdtRU4LdwNzJHIvdQ1kHVZt", "24VwY1kn"), newUserGuideProvider).build();
    }

    @Override
    public final ImmutableMap extraViewModelProviders() {
        // No extra providers are offered, so this returns an empty immutable map.
        return ImmutableMap.of();
    }

    /**
     * A lazy factory keyed by id. It keeps only references to the component and the factories
     * object and does all construction in get().
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent singletonCImpl;
        public final ViewModelFactories viewModelCImpl;
        public final int id;
        public SwitchingProvider(
                AppComponent singletonCImpl,
                ViewModelFactories viewModelCImpl,
                int id) {
            this.singletonCImpl = singletonCImpl;
            this.viewModelCImpl = viewModelCImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Except for id 2, every call builds a new object, because caching happens only
            // through the DoubleCheck wrapper. The cast to T is unchecked, so a caller gets what
            // its id produces: for example, mainProvider (id 3) returns a MainVm.
            switch (id) {
                case 0:
                    // singletonCImpl and viewModelCImpl.viewModelComponent are the same
                    // AppComponent here, because the constructor passes viewModelComponent to
                    // every SwitchingProvider.
                    BaseVm viewModel = new BeLocatedVm(
                            viewModelCImpl.singletonComponent, new CrossProcessHelper(viewModelCImpl.viewModelComponent.getApplication()), singletonCImpl.iconColorHelperProvider.get(), singletonCImpl.getTaskRunner(), singletonCImpl.cacheRepository(), singletonCImpl.locationReporterProvider.get(), singletonCImpl.appLoggerProvider.get(), singletonCImpl.foregroundServiceTogglerProvider.get(), new SyncStatusChecker(singletonCImpl.getApplication()));
					// The three BaseVm fields are set after construction from the AppComponent.
					// Every ViewModel case repeats these lines, so a new case needs them as well.
					viewModel.api = viewModelCImpl.viewModelComponent.pageRepositoryProvider.get();
					viewModel.store = viewModelCImpl.viewModelComponent.fcmServiceProvider.get();
					viewModel.logger = viewModelCImpl.viewModelComponent.appRepositoryProvider.get();
					return (T) viewModel;

                case 1:
                    // The first argument comes from the DoubleCheck-wrapped id 2, so every
                    // LocationListVm built by this instance shares one PagingDependencies.
                    viewModel = new LocationListVm(
                            viewModelCImpl.locationRepositoryProvider.get(), viewModelCImpl.singletonComponent, new CrossProcessHelper(viewModelCImpl.viewModelComponent.getApplication()), singletonCImpl.iconColorHelperProvider.get(), singletonCImpl.cacheRepository(), singletonCImpl.getTaskRunner());
					viewModel.api = viewModelCImpl.viewModelComponent.pageRepositoryProvider.get();
					viewModel.store = viewModelCImpl.viewModelComponent.fcmServiceProvider.get();
					viewModel.logger = viewModelCImpl.viewModelComponent.appRepositoryProvider.get();
					return (T) viewModel;

                case 2:
                    // Not a ViewModel. The constructor wraps this id in DoubleCheck, so through
                    // locationRepositoryProvider it runs at most once per instance.
                    return (T) new PagingDependencies(singletonCImpl.getApplication());

                case 3:
                    viewModel = new MainVm(
                            viewModelCImpl.singletonComponent, singletonCImpl.fcmTokenFetcherProvider.get(), singletonCImpl.locationTimerProvider.get(), singletonCImpl.getTaskRunner(), new AppHelper(), singletonCImpl.foregroundServiceTogglerProvider.get());
					viewModel.api = viewModelCImpl.viewModelComponent.pageRepositoryProvider.get();
					viewModel.store = viewModelCImpl.viewModelComponent.fcmServiceProvider.get();
					viewModel.logger = viewModelCImpl.viewModelComponent.appRepositoryProvider.get();
					return (T) viewModel;

                case 4:
                    viewModel = new MapVm(
                            viewModelCImpl.singletonComponent, singletonCImpl.fcmTokenFetcherProvider.get(), singletonCImpl.iconColorHelperProvider.get(), singletonCImpl.cacheRepository(), singletonCImpl.deviceInfoProvider.get(), singletonCImpl.appLoggerProvider.get());
					viewModel.api = viewModelCImpl.viewModelComponent.pageRepositoryProvider.get();
					viewModel.store = viewModelCImpl.viewModelComponent.fcmServiceProvider.get();
					viewModel.logger = viewModelCImpl.viewModelComponent.appRepositoryProvider.get();
					return (T) viewModel;

                case 5:
                    // MeVm takes only the SavedStateHandle; its other dependencies arrive through
                    // the three fields set below.
                    viewModel = new MeVm(
                            viewModelCImpl.singletonComponent);
					viewModel.api = viewModelCImpl.viewModelComponent.pageRepositoryProvider.get();
					viewModel.store = viewModelCImpl.viewModelComponent.fcmServiceProvider.get();
					viewModel.logger = viewModelCImpl.viewModelComponent.appRepositoryProvider.get();
					return (T) viewModel;

                case 6:
                    viewModel = new NewUserGuideVm(
                            viewModelCImpl.singletonComponent, new CrossProcessHelper(viewModelCImpl.viewModelComponent.getApplication()), singletonCImpl.fcmTokenFetcherProvider.get(), singletonCImpl.deviceInfoProvider.get());
					viewModel.api = viewModelCImpl.viewModelComponent.pageRepositoryProvider.get();
					viewModel.store = viewModelCImpl.viewModelComponent.fcmServiceProvider.get();
					viewModel.logger = viewModelCImpl.viewModelComponent.appRepositoryProvider.get();
					return (T) viewModel;

                default:
                    // An id outside 0 to 6 fails at once, with the id as the error message.
                    throw new AssertionError(id);
            }
        }
    }
}

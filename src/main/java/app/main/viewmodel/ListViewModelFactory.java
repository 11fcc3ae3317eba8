/*
 * Builds the MainViewModel of this package, since no import names the one that
 * DetailViewModelFactory uses. Eight providers are stored unresolved. get() passes them to
 * newInstance, which requests each one and writes eight fields through ListViewModelInjector,
 * returning a new view model on every call. The constructor's parameter order, not the field
 * names, shows which dependency each field holds.
 */
package app.main.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.network.api.VelriToApi;
import app.network.api.ShopApi;
import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.DibsTracker;
import app.di2.LoginManager;
import network.NetworkModule;

/**
 * Builds MainViewModel by field injection and ends with initialize once the other fields are set.
 */
public final class ListViewModelFactory implements Factory<MainViewModel> {
    public final Provider<NetworkModule> cacheProvider;
    public final Provider<ShopApi> dataProvider;
    public final Provider<VelriToApi> handlerProvider;
    public final Provider<DibsTracker> helperProvider;
    /**
     * Resolved three separate times in newInstance, with one get() for each target field.
     */
    public final Provider<NetworkModule> networkProvider;
    public final Provider<AppLaunchState> apiProvider;
    public final Provider<LoginManager> stateProvider;
    public final Provider<ConfigPrefStore> repoProvider;

    /**
     * provider5 and provider6 are both Provider<NetworkModule>. A call site that swaps them still
     * compiles, but networkModuleForAd then exchanges objects with the three fields fed from
     * provider6. The other six parameters have distinct types.
     */
    public ListViewModelFactory(Provider<LoginManager> provider, Provider<AppLaunchState> provider2, Provider<ConfigPrefStore> provider3, Provider<DibsTracker> provider4, Provider<NetworkModule> provider5, Provider<NetworkModule> provider6, Provider<ShopApi> provider7, Provider<VelriToApi> provider8) {
        this.stateProvider = provider;
        this.apiProvider = provider2;
        this.repoProvider = provider3;
        this.helperProvider = provider4;
        this.cacheProvider = provider5;
        this.networkProvider = provider6;
        this.dataProvider = provider7;
        this.handlerProvider = provider8;
    }

    @Override
    public MainViewModel get() {
        return newInstance(this.stateProvider, this.apiProvider, this.repoProvider, this.helperProvider, this.cacheProvider, this.networkProvider, this.dataProvider, this.handlerProvider);
    }

    public static ListViewModelFactory create(Provider<LoginManager> provider, Provider<AppLaunchState> provider2, Provider<ConfigPrefStore> provider3, Provider<DibsTracker> provider4, Provider<NetworkModule> provider5, Provider<NetworkModule> provider6, Provider<ShopApi> provider7, Provider<VelriToApi> provider8) {
        return new ListViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    public static MainViewModel newInstance(Provider<LoginManager> provider, Provider<AppLaunchState> provider2, Provider<ConfigPrefStore> provider3, Provider<DibsTracker> provider4, Provider<NetworkModule> provider5, Provider<NetworkModule> provider6, Provider<ShopApi> provider7, Provider<VelriToApi> provider8) {
        MainViewModel instance = new MainViewModel();
        // Providers resolve one at a time between writes, starting with LoginManager. If one
        // throws, the partly filled instance is dropped.
        ListViewModelInjector.injectService(instance, provider.get());
        ListViewModelInjector.injectApi(instance, provider2.get());
        ListViewModelInjector.injectRepo(instance, provider3.get());
        ListViewModelInjector.injectParams(instance, provider4.get());
        // provider5 feeds only networkModuleForAd.
        ListViewModelInjector.injectCache(instance, provider5.get());
        // provider6.get() runs once each for userSessionCache, generatedNetworkModule and
        // customDummyNetworkModule. The three fields hold one shared object only if that binding
        // returns the same instance each time.
        ListViewModelInjector.injectStore(instance, provider6.get());
        ListViewModelInjector.injectTracker(instance, provider6.get());
        ListViewModelInjector.injectViewState(instance, provider6.get());
        // ShopApi is requested before VelriToApi, which matches the order initialize takes them
        // in.
        ListViewModelInjector.injectItems(instance, provider7.get(), provider8.get());
        return instance;
    }
}

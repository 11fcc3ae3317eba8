package app.main.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.network.api.VelriToApi;
import app.network.api.ShopApi;
import cart.quick.MallTypeChecker;
import com.renlavel.on.main.viewmodel.MainViewModel;
import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.LoginManager;
import app.main.data.MainRepository;
import network.NetworkModule;

/**
 * Builds MainViewModel: base fields through BasicViewModelInjector, then its own fields, then
 * initServices.
 */
public final class DetailViewModelFactory implements Factory<MainViewModel> {
    public final Provider<NetworkModule> cacheProvider;
    public final Provider<VelriToApi> configProvider;
    public final Provider<NetworkModule> dataProvider;
    public final Provider<ShopApi> handlerProvider;
    public final Provider<AppLaunchState> helperProvider;
    public final Provider<MallTypeChecker> networkProvider;
    public final Provider<ConfigPrefStore> repoProvider;
    public final Provider<LoginManager> serviceProvider;
    public final Provider<MainRepository> storeProvider;

    /**
     * Two parameters share the type NetworkModule, so create, newInstance and this constructor
     * must keep one parameter order; a swap would still compile.
     */
    public DetailViewModelFactory(Provider<VelriToApi> provider, Provider<LoginManager> provider2, Provider<NetworkModule> provider3, Provider<ConfigPrefStore> provider4, Provider<AppLaunchState> provider5, Provider<MallTypeChecker> provider6, Provider<MainRepository> provider7, Provider<NetworkModule> provider8, Provider<ShopApi> provider9) {
        this.configProvider = provider;
        this.serviceProvider = provider2;
        this.dataProvider = provider3;
        this.repoProvider = provider4;
        this.helperProvider = provider5;
        this.networkProvider = provider6;
        this.storeProvider = provider7;
        this.cacheProvider = provider8;
        this.handlerProvider = provider9;
    }

    @Override
    public MainViewModel get() {
        return newInstance(this.configProvider, this.serviceProvider, this.dataProvider, this.repoProvider, this.helperProvider, this.networkProvider, this.storeProvider, this.cacheProvider, this.handlerProvider);
    }

    public static DetailViewModelFactory create(Provider<VelriToApi> provider, Provider<LoginManager> provider2, Provider<NetworkModule> provider3, Provider<ConfigPrefStore> provider4, Provider<AppLaunchState> provider5, Provider<MallTypeChecker> provider6, Provider<MainRepository> provider7, Provider<NetworkModule> provider8, Provider<ShopApi> provider9) {
        return new DetailViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    public static MainViewModel newInstance(Provider<VelriToApi> provider, Provider<LoginManager> provider2, Provider<NetworkModule> provider3, Provider<ConfigPrefStore> provider4, Provider<AppLaunchState> provider5, Provider<MallTypeChecker> provider6, Provider<MainRepository> provider7, Provider<NetworkModule> provider8, Provider<ShopApi> provider9) {
        // Fields are assigned after the constructor returns, so the constructor body sees them
        // unset.
        MainViewModel instance = new MainViewModel();
        BasicViewModelInjector.injectConfig(instance, provider.get());
        BasicViewModelInjector.injectService(instance, provider2.get());
        DetailViewModelInjector.injectDataSource(instance, provider3.get());
        DetailViewModelInjector.injectRepository(instance, provider4.get());
        DetailViewModelInjector.injectNetworkClient(instance, provider5.get());
        DetailViewModelInjector.injectLocalStore(instance, provider6.get());
        DetailViewModelInjector.injectTracker(instance, provider7.get());
        // initServices runs last, after every field is set. provider3 and provider8 are separate
        // get() calls and give one shared object only if that binding is scoped.
        DetailViewModelInjector.injectPair(instance, provider8.get(), provider9.get());
        return instance;
    }
}

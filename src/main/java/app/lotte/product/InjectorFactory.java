package app.lotte.product;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.LoginManager;

import app.network.api.VelriToApi;
import app.network.api.ShopApi;

import network.NetworkModule;

/**
 * Constructor, create and newInstance all take providers in one order: AppLaunchState,
 * ConfigPrefStore, LoginManager, NetworkModule, ShopApi, VelriToApi. The fields are declared in a
 * different order. configProvider holds VelriToApi, eventProvider holds ShopApi and serviceProvider
 * holds NetworkModule.
 */
public final class InjectorFactory implements Factory<ProductViewModel> {
    public final Provider<LoginManager> loginManagerProvider;
    public final Provider<AppLaunchState> appLaunchStateProvider;
    public final Provider<ConfigPrefStore> configPrefStoreProvider;
    public final Provider<VelriToApi> configProvider;
    public final Provider<ShopApi> eventProvider;
    public final Provider<NetworkModule> serviceProvider;

    public InjectorFactory(Provider<AppLaunchState> provider, Provider<ConfigPrefStore> provider2, Provider<LoginManager> provider3, Provider<NetworkModule> provider4, Provider<ShopApi> provider5, Provider<VelriToApi> provider6) {
        this.appLaunchStateProvider = provider;
        this.configPrefStoreProvider = provider2;
        this.loginManagerProvider = provider3;
        this.serviceProvider = provider4;
        this.eventProvider = provider5;
        this.configProvider = provider6;
    }

    public static InjectorFactory create(Provider<AppLaunchState> provider, Provider<ConfigPrefStore> provider2, Provider<LoginManager> provider3, Provider<NetworkModule> provider4, Provider<ShopApi> provider5, Provider<VelriToApi> provider6) {
        return new InjectorFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static ProductViewModel newInstance(Provider<AppLaunchState> provider, Provider<ConfigPrefStore> provider2, Provider<LoginManager> provider3, Provider<NetworkModule> provider4, Provider<ShopApi> provider5, Provider<VelriToApi> provider6) {
        // Every call builds a new view model. Each provider's get() runs once, in argument order.
        ProductViewModel productViewModel = new ProductViewModel();
        PopupMembersInjector.injectAppLaunchState(productViewModel, provider.get());
        PopupMembersInjector.injectConfigPrefStore(productViewModel, provider2.get());
        PopupMembersInjector.injectLoginManager(productViewModel, provider3.get());
        PopupMembersInjector.injectNetworkModule(productViewModel, provider4.get());
        // initialize with both APIs runs last, after the four fields are already set.
        PopupMembersInjector.injectEventConfig(productViewModel, provider5.get(), provider6.get());
        return productViewModel;
    }

    @Override // javax.inject.Provider
    public ProductViewModel get() {
        // Passes the providers rather than values, so every get() yields a fresh instance with
        // freshly fetched dependencies.
        return newInstance(this.appLaunchStateProvider, this.configPrefStoreProvider, this.loginManagerProvider, this.serviceProvider, this.eventProvider, this.configProvider);
    }
}

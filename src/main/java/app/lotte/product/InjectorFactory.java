/*
 * Builds ProductViewModel instances as a Dagger Factory. get passes the six stored providers to
 * newInstance, which creates the view model with its no-argument constructor. It then pulls one
 * value from each provider and hands it to PopupMembersInjector. Four values become fields, and
 * the ShopApi and VelriToApi values go to the view model's initialize method, which runs last.
 * Nothing is cached, so each get call returns a new view model and calls get on every provider
 * exactly once.
 */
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
 * different order.
 */
public final class InjectorFactory implements Factory<ProductViewModel> {
    /**
     * Only the providers are kept here, so a dependency is resolved each time a view model is
     * built, not when the factory is made.
     */
    public final Provider<LoginManager> loginManagerProvider;
    public final Provider<AppLaunchState> appLaunchStateProvider;
    public final Provider<ConfigPrefStore> configPrefStoreProvider;
    public final Provider<VelriToApi> velriToApiProvider;
    public final Provider<ShopApi> shopApiProvider;
    public final Provider<NetworkModule> networkModuleProvider;

    /**
     * Stores the providers and nothing more; no provider's get is called until a view model is
     * requested.
     */
    public InjectorFactory(Provider<AppLaunchState> appLaunchStateProvider, Provider<ConfigPrefStore> configPrefStoreProvider, Provider<LoginManager> loginManagerProvider, Provider<NetworkModule> networkModuleProvider, Provider<ShopApi> shopApiProvider, Provider<VelriToApi> velriToApiProvider) {
        this.appLaunchStateProvider = appLaunchStateProvider;
        this.configPrefStoreProvider = configPrefStoreProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.networkModuleProvider = networkModuleProvider;
        this.shopApiProvider = shopApiProvider;
        this.velriToApiProvider = velriToApiProvider;
    }

    /**
     * Static entry point that wraps the constructor and takes the providers in the same order.
     */
    public static InjectorFactory create(Provider<AppLaunchState> appLaunchStateProvider, Provider<ConfigPrefStore> configPrefStoreProvider, Provider<LoginManager> loginManagerProvider, Provider<NetworkModule> networkModuleProvider, Provider<ShopApi> shopApiProvider, Provider<VelriToApi> velriToApiProvider) {
        return new InjectorFactory(appLaunchStateProvider, configPrefStoreProvider, loginManagerProvider, networkModuleProvider, shopApiProvider, velriToApiProvider);
    }

    public static ProductViewModel newInstance(Provider<AppLaunchState> appLaunchStateProvider, Provider<ConfigPrefStore> configPrefStoreProvider, Provider<LoginManager> loginManagerProvider, Provider<NetworkModule> networkModuleProvider, Provider<ShopApi> shopApiProvider, Provider<VelriToApi> velriToApiProvider) {
        ProductViewModel productViewModel = new ProductViewModel();
        // Each provider's value is read once, here; the view model keeps the resolved values, not
        // the providers.
        PopupMembersInjector.injectAppLaunchState(productViewModel, appLaunchStateProvider.get());
        PopupMembersInjector.injectConfigPrefStore(productViewModel, configPrefStoreProvider.get());
        PopupMembersInjector.injectLoginManager(productViewModel, loginManagerProvider.get());
        PopupMembersInjector.injectNetworkModule(productViewModel, networkModuleProvider.get());
        // Runs after the four field writes, so initialize is called with mainProperty,
        // configValue, userSession and customDummyNetworkModule already set.
        PopupMembersInjector.injectInitialize(productViewModel, shopApiProvider.get(), velriToApiProvider.get());
        return productViewModel;
    }

    @Override // javax.inject.Provider
    public ProductViewModel get() {
        // Delegates to newInstance, so building by hand and building through the factory follow
        // the same steps.
        return newInstance(this.appLaunchStateProvider, this.configPrefStoreProvider, this.loginManagerProvider, this.networkModuleProvider, this.shopApiProvider, this.velriToApiProvider);
    }
}

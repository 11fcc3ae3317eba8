package app.splash.di;

import com.renlavel.on.splash.SplashViewModel;

import app.network.api.VelriToApi;
import app.network.api.ShopApi;
import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.LoginManager;
import dagger.internal.Factory;
import app.main.data.MainRepository;
import network.NetworkModule;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new SplashViewModel and calls get() on every provider; the
 * factory itself caches nothing.
 */
public final class SplashActivityFactory implements Factory<SplashViewModel> {
    public final Provider<LoginManager> loginManager;
    public final Provider<ConfigPrefStore> configPrefStore;
    public final Provider<AppLaunchState> appLaunchState;
    public final Provider<MainRepository> mainRepository;
    public final Provider<NetworkModule> networkModule;
    public final Provider<ShopApi> shopApi;
    public final Provider<VelriToApi> memberApi;
    /**
     * Two providers share the type NetworkModule and are told apart only by position. Swapping
     * them still compiles but wires the wrong module.
     */
    public final Provider<NetworkModule> mainNoticeCheckNetworkModule;

    /**
     * The notice-check module comes first here, unlike the field order. create and newInstance
     * keep this same parameter order.
     */
    public SplashActivityFactory(Provider<NetworkModule> mainNoticeCheckNetworkModule2, Provider<LoginManager> loginManager2, Provider<ConfigPrefStore> configPrefStore2, Provider<AppLaunchState> appLaunchState2, Provider<MainRepository> mainRepository2, Provider<NetworkModule> networkModule2, Provider<ShopApi> shopApi2, Provider<VelriToApi> memberApi2) {
        this.mainNoticeCheckNetworkModule = mainNoticeCheckNetworkModule2;
        this.loginManager = loginManager2;
        this.configPrefStore = configPrefStore2;
        this.appLaunchState = appLaunchState2;
        this.mainRepository = mainRepository2;
        this.networkModule = networkModule2;
        this.shopApi = shopApi2;
        this.memberApi = memberApi2;
    }

    @Override
    public SplashViewModel get() {
        return newInstance(this.mainNoticeCheckNetworkModule, this.loginManager, this.configPrefStore, this.appLaunchState, this.mainRepository, this.networkModule, this.shopApi, this.memberApi);
    }

    public static SplashActivityFactory create(Provider<NetworkModule> mainNoticeCheckNetworkModule2, Provider<LoginManager> loginManager2, Provider<ConfigPrefStore> configPrefStore2, Provider<AppLaunchState> appLaunchState2, Provider<MainRepository> mainRepository2, Provider<NetworkModule> networkModule2, Provider<ShopApi> shopApi2, Provider<VelriToApi> memberApi2) {
        return new SplashActivityFactory(mainNoticeCheckNetworkModule2, loginManager2, configPrefStore2, appLaunchState2, mainRepository2, networkModule2, shopApi2, memberApi2);
    }

    public static SplashViewModel newInstance(Provider<NetworkModule> mainNoticeCheckNetworkModule2, Provider<LoginManager> loginManager2, Provider<ConfigPrefStore> configPrefStore2, Provider<AppLaunchState> appLaunchState2, Provider<MainRepository> mainRepository2, Provider<NetworkModule> networkModule2, Provider<ShopApi> shopApi2, Provider<VelriToApi> memberApi2) {
        // Uses the no-arg constructor, then fills fields in this order: notice-check module first
        // and network last. As a result, initNetwork runs after the other fields are set.
        SplashViewModel instance = new SplashViewModel();
        SplashActivityInjector.injectMainNoticeCheckNetworkModule(instance, mainNoticeCheckNetworkModule2.get());
        SplashActivityInjector.injectUserSession(instance, loginManager2.get());
        SplashActivityInjector.injectConfigValue(instance, configPrefStore2.get());
        SplashActivityInjector.injectMainProperty(instance, appLaunchState2.get());
        SplashActivityInjector.injectMallMainRepository(instance, mainRepository2.get());
        // All three network arguments are resolved before the call, so a throwing provider stops
        // construction before initNetwork runs.
        SplashActivityInjector.injectNetwork(instance, networkModule2.get(), shopApi2.get(), memberApi2.get());
        return instance;
    }
}

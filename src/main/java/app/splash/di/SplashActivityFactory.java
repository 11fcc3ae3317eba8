/*
 * Builds SplashViewModel instances for Dagger from eight providers. create wraps the providers in
 * a factory, and get hands the stored providers to newInstance. newInstance constructs the view
 * model and then fills in its dependencies in a fixed order through SplashActivityInjector. Each
 * get call asks every provider again, so each provider's scoping decides whether dependencies are
 * shared or fresh.
 */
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

public final class SplashActivityFactory implements Factory<SplashViewModel> {
    public final Provider<LoginManager> loginManager;
    public final Provider<ConfigPrefStore> configPrefStore;
    public final Provider<AppLaunchState> appLaunchState;
    public final Provider<MainRepository> mainRepository;
    public final Provider<NetworkModule> networkModule;
    public final Provider<ShopApi> shopApi;
    public final Provider<VelriToApi> memberApi;
    /**
     * A second NetworkModule provider kept apart from networkModule, so the two slots can supply
     * different instances.
     */
    public final Provider<NetworkModule> mainNoticeCheckNetworkModule;

    /**
     * mainNoticeCheckNetworkModule comes first here, unlike the field order, and create and
     * newInstance use the same order. Swapping the two NetworkModule arguments would still compile
     * but would wire each module to the other's slot.
     */
    public SplashActivityFactory(Provider<NetworkModule> mainNoticeCheckNetworkModule, Provider<LoginManager> loginManager, Provider<ConfigPrefStore> configPrefStore, Provider<AppLaunchState> appLaunchState, Provider<MainRepository> mainRepository, Provider<NetworkModule> networkModule, Provider<ShopApi> shopApi, Provider<VelriToApi> memberApi) {
        this.mainNoticeCheckNetworkModule = mainNoticeCheckNetworkModule;
        this.loginManager = loginManager;
        this.configPrefStore = configPrefStore;
        this.appLaunchState = appLaunchState;
        this.mainRepository = mainRepository;
        this.networkModule = networkModule;
        this.shopApi = shopApi;
        this.memberApi = memberApi;
    }

    @Override
    public SplashViewModel get() {
        // Passes the providers rather than resolved values, so every get call resolves them
        // afresh.
        return newInstance(this.mainNoticeCheckNetworkModule, this.loginManager, this.configPrefStore, this.appLaunchState, this.mainRepository, this.networkModule, this.shopApi, this.memberApi);
    }

    public static SplashActivityFactory create(Provider<NetworkModule> mainNoticeCheckNetworkModule, Provider<LoginManager> loginManager, Provider<ConfigPrefStore> configPrefStore, Provider<AppLaunchState> appLaunchState, Provider<MainRepository> mainRepository, Provider<NetworkModule> networkModule, Provider<ShopApi> shopApi, Provider<VelriToApi> memberApi) {
        return new SplashActivityFactory(mainNoticeCheckNetworkModule, loginManager, configPrefStore, appLaunchState, mainRepository, networkModule, shopApi, memberApi);
    }

    public static SplashViewModel newInstance(Provider<NetworkModule> mainNoticeCheckNetworkModule, Provider<LoginManager> loginManager, Provider<ConfigPrefStore> configPrefStore, Provider<AppLaunchState> appLaunchState, Provider<MainRepository> mainRepository, Provider<NetworkModule> networkModule, Provider<ShopApi> shopApi, Provider<VelriToApi> memberApi) {
        // Built with the no-argument constructor, so its dependencies stay unset until the inject
        // calls below run.
        SplashViewModel instance = new SplashViewModel();
        // Provider.get is called inside each line, so the providers resolve in this order:
        // notice-check module, login manager, config store, launch state, then repository.
        SplashActivityInjector.injectMainNoticeCheckNetworkModule(instance, mainNoticeCheckNetworkModule.get());
        SplashActivityInjector.injectUserSession(instance, loginManager.get());
        SplashActivityInjector.injectConfigValue(instance, configPrefStore.get());
        SplashActivityInjector.injectMainProperty(instance, appLaunchState.get());
        SplashActivityInjector.injectMallMainRepository(instance, mainRepository.get());
        // The three network providers resolve left to right, as Java evaluates arguments, and are
        // then handed to initNetwork together rather than assigned one field at a time.
        SplashActivityInjector.injectNetwork(instance, networkModule.get(), shopApi.get(), memberApi.get());
        return instance;
    }
}

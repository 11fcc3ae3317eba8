package app.main.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.network.api.VelriToApi;
import cart.quick.MallTypeChecker;
import com.renlavel.on.main.viewmodel.MainViewModel2;
import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.LoginManager;
import app.main.data.MainRepository;

/**
 * Mixes constructor and field injection: four dependencies go to the constructor, two are set
 * afterwards.
 */
public final class ConfigViewModelFactory implements Factory<MainViewModel2> {
    public final Provider<MallTypeChecker> cacheProvider;
    public final Provider<VelriToApi> configProvider;
    public final Provider<MainRepository> networkProvider;
    public final Provider<ConfigPrefStore> repoProvider;
    public final Provider<AppLaunchState> serviceProvider;
    public final Provider<LoginManager> sessionProvider;

    /**
     * provider to provider4 must stay in the order the MainViewModel2 constructor takes them in
     * newInstance.
     */
    public ConfigViewModelFactory(Provider<ConfigPrefStore> provider, Provider<AppLaunchState> provider2, Provider<MallTypeChecker> provider3, Provider<MainRepository> provider4, Provider<VelriToApi> provider5, Provider<LoginManager> provider6) {
        this.repoProvider = provider;
        this.serviceProvider = provider2;
        this.cacheProvider = provider3;
        this.networkProvider = provider4;
        this.configProvider = provider5;
        this.sessionProvider = provider6;
    }

    @Override
    public MainViewModel2 get() {
        return newInstance(this.repoProvider, this.serviceProvider, this.cacheProvider, this.networkProvider, this.configProvider, this.sessionProvider);
    }

    public static ConfigViewModelFactory create(Provider<ConfigPrefStore> provider, Provider<AppLaunchState> provider2, Provider<MallTypeChecker> provider3, Provider<MainRepository> provider4, Provider<VelriToApi> provider5, Provider<LoginManager> provider6) {
        return new ConfigViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static MainViewModel2 newInstance(Provider<ConfigPrefStore> provider, Provider<AppLaunchState> provider2, Provider<MallTypeChecker> provider3, Provider<MainRepository> provider4, Provider<VelriToApi> provider5, Provider<LoginManager> provider6) {
        // bffRequestService and userSession are still unset while this constructor runs; the next
        // two lines assign them.
        MainViewModel2 instance = new MainViewModel2(provider.get(), provider2.get(), provider3.get(), provider4.get());
        BasicViewModelInjector.injectConfig(instance, provider5.get());
        BasicViewModelInjector.injectService(instance, provider6.get());
        return instance;
    }
}

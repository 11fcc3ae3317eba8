package app.main.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.network.api.VelriToApi;
import app.di2.AppLaunchState;
import app.di2.LoginManager;

/**
 * Builds MainViewModel2 by field injection in three steps; the constructor runs before any of
 * them, so it cannot use these dependencies.
 */
public final class ProductViewModelFactory implements Factory<MainViewModel2> {
    public final Provider<AppLaunchState> apiProvider;
    public final Provider<VelriToApi> configProvider;
    public final Provider<LoginManager> serviceProvider;

    public ProductViewModelFactory(Provider<AppLaunchState> provider, Provider<LoginManager> provider2, Provider<VelriToApi> provider3) {
        this.apiProvider = provider;
        this.serviceProvider = provider2;
        this.configProvider = provider3;
    }

    @Override
    public MainViewModel2 get() {
        return newInstance(this.apiProvider, this.serviceProvider, this.configProvider);
    }

    public static ProductViewModelFactory create(Provider<AppLaunchState> provider, Provider<LoginManager> provider2, Provider<VelriToApi> provider3) {
        return new ProductViewModelFactory(provider, provider2, provider3);
    }

    public static MainViewModel2 newInstance(Provider<AppLaunchState> provider, Provider<LoginManager> provider2, Provider<VelriToApi> provider3) {
        MainViewModel2 instance = new MainViewModel2();
        ProductViewModelInjector.injectApi(instance, provider.get());
        ProductViewModelInjector.injectService(instance, provider2.get());
        // The VelriToApi goes through initService rather than a direct field write, so
        // any logic in that setter runs here, last.
        ProductViewModelInjector.injectConfig(instance, provider3.get());
        return instance;
    }
}

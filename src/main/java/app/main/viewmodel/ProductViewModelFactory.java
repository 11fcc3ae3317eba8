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
    public final Provider<AppLaunchState> appLaunchStateProvider;
    public final Provider<VelriToApi> velriToApiProvider;
    public final Provider<LoginManager> loginManagerProvider;

    public ProductViewModelFactory(Provider<AppLaunchState> appLaunchStateProvider, Provider<LoginManager> loginManagerProvider, Provider<VelriToApi> velriToApiProvider) {
        this.appLaunchStateProvider = appLaunchStateProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.velriToApiProvider = velriToApiProvider;
    }

    @Override
    public MainViewModel2 get() {
        return newInstance(this.appLaunchStateProvider, this.loginManagerProvider, this.velriToApiProvider);
    }

    public static ProductViewModelFactory create(Provider<AppLaunchState> appLaunchStateProvider, Provider<LoginManager> loginManagerProvider, Provider<VelriToApi> velriToApiProvider) {
        return new ProductViewModelFactory(appLaunchStateProvider, loginManagerProvider, velriToApiProvider);
    }

    public static MainViewModel2 newInstance(Provider<AppLaunchState> appLaunchStateProvider, Provider<LoginManager> loginManagerProvider, Provider<VelriToApi> velriToApiProvider) {
        MainViewModel2 instance = new MainViewModel2();
        ProductViewModelInjector.injectAppLaunchState(instance, appLaunchStateProvider.get());
        ProductViewModelInjector.injectUserSession(instance, loginManagerProvider.get());
        // The VelriToApi goes through initService rather than a direct field write, so
        // any logic in that setter runs here, last.
        ProductViewModelInjector.injectService(instance, velriToApiProvider.get());
        return instance;
    }
}

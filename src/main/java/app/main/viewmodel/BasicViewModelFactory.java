package app.main.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.network.api.VelriToApi;
import com.renlavel.on.main.viewmodel.MallPopupViewModel;
import app.di2.LoginManager;

/**
 * Builds MallPopupViewModel by field injection: the no-arg constructor runs first and both fields
 * are set afterwards, so the constructor cannot use them.
 */
public final class BasicViewModelFactory implements Factory<MallPopupViewModel> {
    public final Provider<VelriToApi> configProvider;
    public final Provider<LoginManager> serviceProvider;

    public BasicViewModelFactory(Provider<VelriToApi> provider, Provider<LoginManager> provider2) {
        this.configProvider = provider;
        this.serviceProvider = provider2;
    }

    @Override
    public MallPopupViewModel get() {
        return newInstance(this.configProvider, this.serviceProvider);
    }

    public static BasicViewModelFactory create(Provider<VelriToApi> provider, Provider<LoginManager> provider2) {
        return new BasicViewModelFactory(provider, provider2);
    }

    /**
     * Providers are resolved here, once per view model, not when the factory is created.
     */
    public static MallPopupViewModel newInstance(Provider<VelriToApi> provider, Provider<LoginManager> provider2) {
        MallPopupViewModel instance = new MallPopupViewModel();
        BasicViewModelInjector.injectConfig(instance, provider.get());
        BasicViewModelInjector.injectService(instance, provider2.get());
        return instance;
    }
}

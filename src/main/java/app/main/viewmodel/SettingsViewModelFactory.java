package app.main.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.network.api.VelriToApi;
import app.network.api.ShopApi;

/**
 * Builds VideoModuleViewModel; both APIs reach it only through initServices, after construction.
 */
public final class SettingsViewModelFactory implements Factory<VideoModuleViewModel> {
    public final Provider<ShopApi> modelProvider;
    public final Provider<VelriToApi> configProvider;

    public SettingsViewModelFactory(Provider<ShopApi> provider, Provider<VelriToApi> provider2) {
        this.modelProvider = provider;
        this.configProvider = provider2;
    }

    @Override
    public VideoModuleViewModel get() {
        return newInstance(this.modelProvider, this.configProvider);
    }

    public static SettingsViewModelFactory create(Provider<ShopApi> provider, Provider<VelriToApi> provider2) {
        return new SettingsViewModelFactory(provider, provider2);
    }

    /**
     * Providers are resolved at this call, once per view model, ShopApi first, then VelriToApi.
     */
    public static VideoModuleViewModel newInstance(Provider<ShopApi> provider, Provider<VelriToApi> provider2) {
        VideoModuleViewModel instance = new VideoModuleViewModel();
        SettingsViewModelInjector.injectModelConfig(instance, provider.get(), provider2.get());
        return instance;
    }
}

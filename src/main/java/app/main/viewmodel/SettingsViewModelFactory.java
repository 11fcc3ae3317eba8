/*
 * Builds VideoModuleViewModel for Dagger. Its no-argument constructor runs, and then
 * SettingsViewModelInjector passes a ShopApi and a VelriToApi to initServices. Both providers stay
 * unresolved until get(), so each get() makes a new view model, while create only wraps them in a
 * new factory.
 */
package app.main.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.network.api.VelriToApi;
import app.network.api.ShopApi;

public final class SettingsViewModelFactory implements Factory<VideoModuleViewModel> {
    public final Provider<ShopApi> shopApiProvider;
    public final Provider<VelriToApi> velriToApiProvider;

    public SettingsViewModelFactory(Provider<ShopApi> shopApiProvider, Provider<VelriToApi> velriToApiProvider) {
        this.shopApiProvider = shopApiProvider;
        this.velriToApiProvider = velriToApiProvider;
    }

    @Override
    public VideoModuleViewModel get() {
        return newInstance(this.shopApiProvider, this.velriToApiProvider);
    }

    public static SettingsViewModelFactory create(Provider<ShopApi> shopApiProvider, Provider<VelriToApi> velriToApiProvider) {
        return new SettingsViewModelFactory(shopApiProvider, velriToApiProvider);
    }

    /**
     * Providers are resolved at this call, once per view model, ShopApi first, then VelriToApi.
     */
    public static VideoModuleViewModel newInstance(Provider<ShopApi> shopApiProvider, Provider<VelriToApi> velriToApiProvider) {
        VideoModuleViewModel instance = new VideoModuleViewModel();
        // If either provider throws, initServices is never reached and no instance is returned.
        SettingsViewModelInjector.injectServices(instance, shopApiProvider.get(), velriToApiProvider.get());
        return instance;
    }
}

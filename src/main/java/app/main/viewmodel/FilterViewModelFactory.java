package app.main.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.network.api.VelriToApi;
import app.network.api.ShopApi;

/**
 * Builds SideMenuViewModel; its only injection step is initRequestServices with both APIs.
 */
public final class FilterViewModelFactory implements Factory<SideMenuViewModel> {
    public final Provider<ShopApi> modelProvider;
    public final Provider<VelriToApi> configProvider;

    public FilterViewModelFactory(Provider<ShopApi> provider, Provider<VelriToApi> provider2) {
        this.modelProvider = provider;
        this.configProvider = provider2;
    }

    @Override
    public SideMenuViewModel get() {
        return newInstance(this.modelProvider, this.configProvider);
    }

    public static FilterViewModelFactory create(Provider<ShopApi> provider, Provider<VelriToApi> provider2) {
        return new FilterViewModelFactory(provider, provider2);
    }

    /**
     * Each provider's get() is called once per view model built, here, not when the factory is
     * created.
     */
    public static SideMenuViewModel newInstance(Provider<ShopApi> provider, Provider<VelriToApi> provider2) {
        SideMenuViewModel instance = new SideMenuViewModel();
        FilterViewModelInjector.injectFilterConfig(instance, provider.get(), provider2.get());
        return instance;
    }
}

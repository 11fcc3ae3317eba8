/*
 * Builds SideMenuViewModel for Dagger. Its no-argument constructor runs, and then
 * FilterViewModelInjector passes a ShopApi and a VelriToApi to initRequestServices. The providers
 * are held unresolved, and each get() requests both, ShopApi first, and returns a new view model.
 */
package app.main.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.network.api.VelriToApi;
import app.network.api.ShopApi;

public final class FilterViewModelFactory implements Factory<SideMenuViewModel> {
    public final Provider<ShopApi> shopApiProvider;
    public final Provider<VelriToApi> velriToApiProvider;

    public FilterViewModelFactory(Provider<ShopApi> shopApiProvider, Provider<VelriToApi> velriToApiProvider) {
        this.shopApiProvider = shopApiProvider;
        this.velriToApiProvider = velriToApiProvider;
    }

    @Override
    public SideMenuViewModel get() {
        return newInstance(this.shopApiProvider, this.velriToApiProvider);
    }

    public static FilterViewModelFactory create(Provider<ShopApi> shopApiProvider, Provider<VelriToApi> velriToApiProvider) {
        return new FilterViewModelFactory(shopApiProvider, velriToApiProvider);
    }

    public static SideMenuViewModel newInstance(Provider<ShopApi> shopApiProvider, Provider<VelriToApi> velriToApiProvider) {
        // No dependency exists yet during construction; the view model receives both in the next
        // call, before newInstance returns it.
        SideMenuViewModel instance = new SideMenuViewModel();
        FilterViewModelInjector.injectRequestServices(instance, shopApiProvider.get(), velriToApiProvider.get());
        return instance;
    }
}

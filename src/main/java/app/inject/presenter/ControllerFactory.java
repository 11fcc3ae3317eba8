/*
 * Dagger factory for the coupon settings view model. get passes both stored providers to
 * newInstance, which builds the view model and then supplies both APIs in one setServices call.
 */
package app.inject.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.network.api.VelriToApi;
import app.network.api.ShopApi;

public final class ControllerFactory implements Factory<CouponSettingsViewModel> {
    public final Provider<VelriToApi> velriToApiProvider;
    public final Provider<ShopApi> shopApiProvider;

    public ControllerFactory(Provider<VelriToApi> provider, Provider<ShopApi> provider2) {
        this.velriToApiProvider = provider;
        this.shopApiProvider = provider2;
    }

    public static ControllerFactory create(Provider<VelriToApi> provider, Provider<ShopApi> provider2) {
        return new ControllerFactory(provider, provider2);
    }

    /**
     * Each call builds a new instance and asks both providers for values, VelriToApi first, then
     * ShopApi. Whatever scoping the providers apply decides whether the APIs are shared.
     */
    public static CouponSettingsViewModel newInstance(Provider<VelriToApi> provider, Provider<ShopApi> provider2) {
        CouponSettingsViewModel instance = new CouponSettingsViewModel();
        ControllerMembersInjector.injectServices(instance, provider.get(), provider2.get());
        return instance;
    }

    @Override
    public CouponSettingsViewModel get() {
        return newInstance(this.velriToApiProvider, this.shopApiProvider);
    }
}

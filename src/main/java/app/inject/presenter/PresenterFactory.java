/*
 * Dagger factory for the coupon download view model, holding four providers. get passes them to
 * newInstance, which builds the view model with its empty constructor. It then injects the login
 * manager, then the tracker, then both APIs together through setServices.
 */
package app.inject.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di2.DibsTracker;
import app.di2.LoginManager;

import app.network.api.VelriToApi;
import app.network.api.ShopApi;

public final class PresenterFactory implements Factory<CouponDownloadViewModel> {
    public final Provider<DibsTracker> dibsTrackerProvider;
    public final Provider<LoginManager> loginManagerProvider;
    public final Provider<VelriToApi> velriToApiProvider;
    public final Provider<ShopApi> shopApiProvider;

    /**
     * Argument order is LoginManager, DibsTracker, VelriToApi, ShopApi, which differs from the
     * field declaration order. Create and newInstance use the same order.
     */
    public PresenterFactory(Provider<LoginManager> provider, Provider<DibsTracker> provider2, Provider<VelriToApi> provider3, Provider<ShopApi> provider4) {
        this.loginManagerProvider = provider;
        this.dibsTrackerProvider = provider2;
        this.velriToApiProvider = provider3;
        this.shopApiProvider = provider4;
    }

    public static PresenterFactory create(Provider<LoginManager> provider, Provider<DibsTracker> provider2, Provider<VelriToApi> provider3, Provider<ShopApi> provider4) {
        return new PresenterFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Each call gives a new instance, with its dependencies taken from the providers at that
     * moment in the order below. An exception from any provider escapes before the instance is
     * returned.
     */
    public static CouponDownloadViewModel newInstance(Provider<LoginManager> provider, Provider<DibsTracker> provider2, Provider<VelriToApi> provider3, Provider<ShopApi> provider4) {
        CouponDownloadViewModel instance = new CouponDownloadViewModel();
        PresenterMembersInjector.injectUserSession(instance, provider.get());
        PresenterMembersInjector.injectServiceEntranceCode(instance, provider2.get());
        PresenterMembersInjector.injectServices(instance, provider3.get(), provider4.get());
        return instance;
    }

    @Override
    public CouponDownloadViewModel get() {
        // Passes providers by field name, so the order matches newInstance's parameters rather
        // than the field declarations.
        return newInstance(this.loginManagerProvider, this.dibsTrackerProvider, this.velriToApiProvider, this.shopApiProvider);
    }
}

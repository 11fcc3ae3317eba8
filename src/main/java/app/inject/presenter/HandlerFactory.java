/*
 * Dagger factory for the dibs view model, holding five providers. Each get builds a new view model
 * with the empty constructor and then fills it through the members injector. The login manager,
 * launch state and tracker go into fields, then both APIs go in together through initServices, in
 * that order.
 */
package app.inject.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di2.AppLaunchState;
import app.di2.DibsTracker;
import app.di2.LoginManager;

import app.network.api.VelriToApi;
import app.network.api.ShopApi;

public final class HandlerFactory implements Factory<DibsViewModel> {
    /**
     * Fields are declared in a different order from the constructor parameters. get reads them by
     * name, so reordering these declarations changes nothing.
     */
    public final Provider<AppLaunchState> appLaunchStateProvider;
    public final Provider<DibsTracker> dibsTrackerProvider;
    public final Provider<LoginManager> loginManagerProvider;
    public final Provider<VelriToApi> velriToApiProvider;
    public final Provider<ShopApi> shopApiProvider;

    /**
     * Argument order is LoginManager, AppLaunchState, DibsTracker, VelriToApi, ShopApi. Create and
     * newInstance must keep this same order.
     */
    public HandlerFactory(Provider<LoginManager> provider, Provider<AppLaunchState> provider2, Provider<DibsTracker> provider3, Provider<VelriToApi> provider4, Provider<ShopApi> provider5) {
        this.loginManagerProvider = provider;
        this.appLaunchStateProvider = provider2;
        this.dibsTrackerProvider = provider3;
        this.velriToApiProvider = provider4;
        this.shopApiProvider = provider5;
    }

    public static HandlerFactory create(Provider<LoginManager> provider, Provider<AppLaunchState> provider2, Provider<DibsTracker> provider3, Provider<VelriToApi> provider4, Provider<ShopApi> provider5) {
        return new HandlerFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static DibsViewModel newInstance(Provider<LoginManager> provider, Provider<AppLaunchState> provider2, Provider<DibsTracker> provider3, Provider<VelriToApi> provider4, Provider<ShopApi> provider5) {
        DibsViewModel instance = new DibsViewModel();
        // Provider values are fetched one at a time in this order. If a provider throws,
        // construction stops before the later ones are asked, and the half-built instance is never
        // returned.
        HandlerMembersInjector.injectUserSession(instance, provider.get());
        HandlerMembersInjector.injectServiceConfig(instance, provider2.get());
        HandlerMembersInjector.injectServiceEntranceCode(instance, provider3.get());
        // The two APIs arrive last, after the three fields are already set.
        HandlerMembersInjector.injectServices(instance, provider4.get(), provider5.get());
        return instance;
    }

    @Override
    public DibsViewModel get() {
        return newInstance(this.loginManagerProvider, this.appLaunchStateProvider, this.dibsTrackerProvider, this.velriToApiProvider, this.shopApiProvider);
    }
}

package app.obreto;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di2.DibsTracker;
import app.di2.LoginManager;
import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.StringProvider;
import app.network.api.VelriToApi;

/**
 * Builds a new ObreToViewModel on every get(). Nothing is cached, so each call also calls get()
 * once on all six providers.
 */
public final class ObreToFactory implements Factory<ObreToViewModel> {

    public final Provider<LoginManager> stampRepositoryProvider;

    public final Provider<AppLaunchState> stampServiceProvider;

    public final Provider<ConfigPrefStore> couponProvider;

    public final Provider<DibsTracker> pointProvider;

    public final Provider<StringProvider> rewardProvider;

    public final Provider<VelriToApi> analyticsProvider;


    /**
     * Argument order must match create and newInstance, which pass the same six providers in this
     * order.
     */
    public ObreToFactory(Provider<LoginManager> stampRepositoryProvider, Provider<AppLaunchState> stampServiceProvider, Provider<ConfigPrefStore> couponProvider, Provider<DibsTracker> pointProvider, Provider<StringProvider> rewardProvider, Provider<VelriToApi> analyticsProvider) {
        this.stampRepositoryProvider = stampRepositoryProvider;
        this.stampServiceProvider = stampServiceProvider;
        this.couponProvider = couponProvider;
        this.pointProvider = pointProvider;
        this.rewardProvider = rewardProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static ObreToFactory create(Provider<LoginManager> stampRepositoryProvider, Provider<AppLaunchState> stampServiceProvider, Provider<ConfigPrefStore> couponProvider, Provider<DibsTracker> pointProvider, Provider<StringProvider> rewardProvider, Provider<VelriToApi> analyticsProvider) {
        return new ObreToFactory(stampRepositoryProvider, stampServiceProvider, couponProvider, pointProvider, rewardProvider, analyticsProvider);
    }

    /**
     * Fields are filled only after the no-argument constructor returns, so the constructor cannot
     * rely on them. The pairing follows the inject calls, not the parameter names:
     * stampRepositoryProvider feeds injectReward, pointProvider feeds injectCoupon, and
     * rewardProvider feeds injectPoint.
     */
    public static ObreToViewModel newInstance(Provider<LoginManager> stampRepositoryProvider, Provider<AppLaunchState> stampServiceProvider, Provider<ConfigPrefStore> couponProvider, Provider<DibsTracker> pointProvider, Provider<StringProvider> rewardProvider, Provider<VelriToApi> analyticsProvider) {
        ObreToViewModel viewModel = new ObreToViewModel();
        ObreToMembersInjector.injectReward(viewModel, stampRepositoryProvider.get());
        ObreToMembersInjector.injectStampService(viewModel, stampServiceProvider.get());
        ObreToMembersInjector.injectViewModel(viewModel, couponProvider.get());
        ObreToMembersInjector.injectCoupon(viewModel, pointProvider.get());
        ObreToMembersInjector.injectPoint(viewModel, rewardProvider.get());
        // Analytics is set through a setter; the other five are written as fields.
        ObreToMembersInjector.injectAnalytics(viewModel, analyticsProvider.get());
        return viewModel;
    }

    @Override
    public ObreToViewModel get() {
        return newInstance(this.stampRepositoryProvider, this.stampServiceProvider, this.couponProvider, this.pointProvider, this.rewardProvider, this.analyticsProvider);
    }
}

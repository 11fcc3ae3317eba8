package app.obreto;

import dagger.MembersInjector;

import app.di2.DibsTracker;
import app.di2.LoginManager;
import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.StringProvider;
import app.network.api.VelriToApi;

/**
 * Each method writes one view model field, and the method and parameter names do not match that
 * field, e.g. injectCoupon fills exchangeRepository.
 */
public abstract class ObreToMembersInjector implements MembersInjector<ObreToViewModel> {

    /**
     * A null argument is stored as is; nothing here checks it.
     */
    public static void injectStampService(ObreToViewModel instance, AppLaunchState stampService) {
        instance.obreToRepository2 = stampService;
    }

    public static void injectAnalytics(ObreToViewModel instance, VelriToApi analytics) {
        instance.setMainBffRequestService(analytics);
    }

    public static void injectReward(ObreToViewModel instance, LoginManager reward) {
        instance.obreToRepository = reward;
    }

    public static void injectPoint(ObreToViewModel instance, StringProvider point) {
        instance.stringResProvider = point;
    }

    public static void injectCoupon(ObreToViewModel instance, DibsTracker coupon) {
        instance.exchangeRepository = coupon;
    }

    public static void injectViewModel(ObreToViewModel instance, ConfigPrefStore viewModel) {
        instance.couponRepository = viewModel;
    }
}

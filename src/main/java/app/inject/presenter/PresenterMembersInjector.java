/*
 * Static injection steps for the coupon download view model. The login manager and tracker are
 * written straight into fields, while both APIs go in together through setServices, VelriToApi
 * first. No argument is checked, so null is stored as given.
 */
package app.inject.presenter;

import dagger.MembersInjector;

import app.di2.DibsTracker;
import app.di2.LoginManager;

import app.network.api.VelriToApi;
import app.network.api.ShopApi;

public abstract class PresenterMembersInjector implements MembersInjector<CouponDownloadViewModel> {
    public static void injectServices(CouponDownloadViewModel couponDownloadViewModel, VelriToApi velriToApi, ShopApi shopApi) {
        couponDownloadViewModel.setServices(velriToApi, shopApi);
    }

    public static void injectServiceEntranceCode(CouponDownloadViewModel couponDownloadViewModel, DibsTracker dibsTracker) {
        couponDownloadViewModel.serviceEntranceCode = dibsTracker;
    }

    public static void injectUserSession(CouponDownloadViewModel couponDownloadViewModel, LoginManager loginManager) {
        couponDownloadViewModel.userSession = loginManager;
    }
}

/*
 * Passes both APIs to a coupon settings view model in a single setServices call, VelriToApi first
 * and ShopApi second.
 */
package app.inject.presenter;

import dagger.MembersInjector;

import app.network.api.VelriToApi;
import app.network.api.ShopApi;

public abstract class ControllerMembersInjector implements MembersInjector<CouponSettingsViewModel> {
    public static void injectServices(CouponSettingsViewModel couponSettingsViewModel, VelriToApi velriToApi, ShopApi shopApi) {
        couponSettingsViewModel.setServices(velriToApi, shopApi);
    }
}

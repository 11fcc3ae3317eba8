/*
 * Passes ShopApi then VelriToApi to initRequestServices in one call, instead of writing fields.
 */
package app.main.viewmodel;

import dagger.MembersInjector;

import app.network.api.VelriToApi;
import app.network.api.ShopApi;

public abstract class FilterViewModelInjector implements MembersInjector<SideMenuViewModel> {
    public static void injectRequestServices(SideMenuViewModel sideMenuViewModel, ShopApi shopApi, VelriToApi bffApi) {
        sideMenuViewModel.initRequestServices(shopApi, bffApi);
    }
}

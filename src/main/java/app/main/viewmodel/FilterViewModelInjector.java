package app.main.viewmodel;

import dagger.MembersInjector;

import api.BffApi;
import app.network.api.ShopApi;

public abstract class FilterViewModelInjector implements MembersInjector<SideMenuViewModel> {
    /**
     * Calls initRequestServices instead of assigning fields; both APIs are passed together.
     */
    public static void injectFilterConfig(SideMenuViewModel sideMenuViewModel, ShopApi shopApi, BffApi bffApi) {
        sideMenuViewModel.initRequestServices(shopApi, bffApi);
    }
}

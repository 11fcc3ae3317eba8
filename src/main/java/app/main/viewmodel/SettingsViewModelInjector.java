package app.main.viewmodel;

import dagger.MembersInjector;

import app.network.api.VelriToApi;
import app.network.api.ShopApi;

public abstract class SettingsViewModelInjector implements MembersInjector<VideoModuleViewModel> {
    /**
     * Calls initServices rather than setting fields; argument order is ShopApi, then VelriToApi.
     */
    public static void injectServices(VideoModuleViewModel videoModuleViewModel, ShopApi shopApi, VelriToApi bffApi) {
        videoModuleViewModel.initServices(shopApi, bffApi);
    }
}

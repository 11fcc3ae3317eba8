package app.main.viewmodel;

import dagger.MembersInjector;

import api.BffApi;
import app.network.api.ShopApi;

public abstract class SettingsViewModelInjector implements MembersInjector<VideoModuleViewModel> {
    /**
     * Calls initServices rather than setting fields; argument order is ShopApi, then BffApi.
     */
    public static void injectModelConfig(VideoModuleViewModel videoModuleViewModel, ShopApi shopApi, BffApi bffApi) {
        videoModuleViewModel.initServices(shopApi, bffApi);
    }
}

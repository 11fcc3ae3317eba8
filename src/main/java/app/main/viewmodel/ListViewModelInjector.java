package app.main.viewmodel;

import dagger.MembersInjector;

import app.network.api.VelriToApi;
import app.network.api.ShopApi;
import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.DibsTracker;
import app.di2.LoginManager;
import network.NetworkModule;

/**
 * Static setters for ListViewModel. Several take NetworkModule, so the call in newInstance decides
 * which provider's object reaches which field.
 */
public abstract class ListViewModelInjector implements MembersInjector<ListViewModel> {
    public static void injectRepo(ListViewModel listViewModel, ConfigPrefStore configPrefStore) {
        listViewModel.networkModuleForAd = configPrefStore;
    }

    public static void injectStore(ListViewModel listViewModel, NetworkModule networkModule) {
        listViewModel.userSessionCache = networkModule;
    }

    public static void injectViewState(ListViewModel listViewModel, NetworkModule networkModule) {
        listViewModel.customDummyNetworkModule = networkModule;
    }

    /**
     * Filled from the same provider as injectStore and injectViewState.
     */
    public static void injectTracker(ListViewModel listViewModel, NetworkModule networkModule) {
        listViewModel.generatedNetworkModule = networkModule;
    }

    /**
     * Delegates to initialize rather than setting a field; the factory calls it last.
     */
    public static void injectItems(ListViewModel listViewModel, ShopApi shopApi, VelriToApi bffApi) {
        listViewModel.initialize(shopApi, bffApi);
    }

    public static void injectApi(ListViewModel listViewModel, AppLaunchState appLaunchState) {
        listViewModel.mainProperty = appLaunchState;
    }

    public static void injectCache(ListViewModel listViewModel, NetworkModule networkModule) {
        listViewModel.networkModuleForAd2 = networkModule;
    }

    public static void injectParams(ListViewModel listViewModel, DibsTracker dibsTracker) {
        listViewModel.serviceEntranceCode = dibsTracker;
    }

    public static void injectService(ListViewModel listViewModel, LoginManager loginManager) {
        listViewModel.userSession = loginManager;
    }
}

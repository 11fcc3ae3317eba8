/*
 * Static setters that route each dependency to a MainViewModel field, or to initialize in the case
 * of injectItems. A method's name does not tell its target field; for example, injectRepo writes
 * configValue and injectParams writes serviceEntranceCode.
 */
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
 * Static setters for MainViewModel. Several take NetworkModule, so the call in newInstance decides
 * which provider's object reaches which field.
 */
public abstract class ListViewModelInjector implements MembersInjector<MainViewModel> {
    public static void injectRepo(MainViewModel listViewModel, ConfigPrefStore configPrefStore) {
        listViewModel.configValue = configPrefStore;
    }

    /**
     * Four setters here take a NetworkModule. injectStore, injectTracker, injectViewState and
     * injectCache write userSessionCache, generatedNetworkModule, customDummyNetworkModule and
     * networkModuleForAd, respectively.
     */
    public static void injectStore(MainViewModel listViewModel, NetworkModule networkModule) {
        listViewModel.userSessionCache = networkModule;
    }

    public static void injectViewState(MainViewModel listViewModel, NetworkModule networkModule) {
        listViewModel.customDummyNetworkModule = networkModule;
    }

    public static void injectTracker(MainViewModel listViewModel, NetworkModule networkModule) {
        listViewModel.generatedNetworkModule = networkModule;
    }

    /**
     * Unlike the other setters, this one calls a method on the view model, so any work that
     * initialize does happens at this point in newInstance.
     */
    public static void injectItems(MainViewModel listViewModel, ShopApi shopApi, VelriToApi bffApi) {
        listViewModel.initialize(shopApi, bffApi);
    }

    public static void injectApi(MainViewModel listViewModel, AppLaunchState appLaunchState) {
        listViewModel.mainProperty = appLaunchState;
    }

    public static void injectCache(MainViewModel listViewModel, NetworkModule networkModule) {
        listViewModel.networkModuleForAd = networkModule;
    }

    public static void injectParams(MainViewModel listViewModel, DibsTracker dibsTracker) {
        listViewModel.serviceEntranceCode = dibsTracker;
    }

    public static void injectService(MainViewModel listViewModel, LoginManager loginManager) {
        listViewModel.userSession = loginManager;
    }
}

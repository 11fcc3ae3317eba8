package app.lotte.product;

import dagger.MembersInjector;

import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.LoginManager;

import api.MyPageApi;
import app.network.api.ShopApi;

import network.NetworkModule;

/**
 * The field setters overwrite without null checks. The fields must be public because they are
 * assigned from this class.
 */
public abstract class PopupMembersInjector implements MembersInjector<ProductViewModel> {
    public static void injectConfigPrefStore(ProductViewModel productViewModel, ConfigPrefStore configPrefStore) {
        productViewModel.configPrefStore = configPrefStore;
    }

    public static void injectNetworkModule(ProductViewModel productViewModel, NetworkModule networkModule) {
        productViewModel.networkModule = networkModule;
    }

    /**
     * Unlike the other setters, this calls initialize with both APIs at once instead of assigning
     * a field. InjectorFactory calls it after the four field setters.
     */
    public static void injectEventConfig(ProductViewModel productViewModel, ShopApi shopApi, MyPageApi myPageApi) {
        productViewModel.initialize(shopApi, myPageApi);
    }

    public static void injectAppLaunchState(ProductViewModel productViewModel, AppLaunchState appLaunchState) {
        productViewModel.appLaunchState = appLaunchState;
    }

    public static void injectLoginManager(ProductViewModel productViewModel, LoginManager loginManager) {
        productViewModel.loginManager = loginManager;
    }
}

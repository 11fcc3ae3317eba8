/*
 * Static injection helpers for ProductViewModel, called by InjectorFactory.newInstance. Four of
 * them write a dependency into a public field of the view model, under names that differ from the
 * types. injectInitialize instead passes ShopApi and VelriToApi to initialize.
 */
package app.lotte.product;

import dagger.MembersInjector;

import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.LoginManager;

import app.network.api.VelriToApi;
import app.network.api.ShopApi;

import network.NetworkModule;

public abstract class PopupMembersInjector implements MembersInjector<ProductViewModel> {
    public static void injectConfigPrefStore(ProductViewModel productViewModel, ConfigPrefStore configPrefStore) {
        productViewModel.configValue = configPrefStore;
    }

    public static void injectNetworkModule(ProductViewModel productViewModel, NetworkModule networkModule) {
        productViewModel.customDummyNetworkModule = networkModule;
    }

    /**
     * This helper calls a method instead of setting a field, so the caller decides its order;
     * InjectorFactory calls it last.
     */
    public static void injectInitialize(ProductViewModel productViewModel, ShopApi shopApi, VelriToApi myPageApi) {
        productViewModel.initialize(shopApi, myPageApi);
    }

    public static void injectAppLaunchState(ProductViewModel productViewModel, AppLaunchState appLaunchState) {
        productViewModel.mainProperty = appLaunchState;
    }

    public static void injectLoginManager(ProductViewModel productViewModel, LoginManager loginManager) {
        productViewModel.userSession = loginManager;
    }
}

/*
 * Stores dependencies in a ProductOptionManager. Five go straight into fields, and the three API
 * clients are passed together to setOptionServices.
 */
package app.product.detail2;

import app.network.api.MyPageApi;
import app.network.api.ShopApi;
import app.product.api.CartRegisterApi;
import app.di2.ConfigPrefStore;
import app.di2.DibsTracker;
import app.di2.LoginManager;
import dagger.MembersInjector;
import network.NetworkModule;

public abstract class OptionPanelInjector implements MembersInjector {
    /**
     * The three APIs arrive in one call, in register, my-page and shop order, which must match the
     * parameters of setOptionServices.
     */
    public static void injectOptionCallbacks(ProductOptionManager productOptionManager, CartRegisterApi registerApi, MyPageApi myPageApi, ShopApi shopApi) {
        productOptionManager.setOptionServices(registerApi, myPageApi, shopApi);
    }

    public static void injectNetworkModule(ProductOptionManager productOptionManager, NetworkModule networkModule) {
        // networkModule and optionNetworkModule are separate fields, each set by its own helper
        // even when the same provider feeds both.
        productOptionManager.networkModule = networkModule;
    }

    public static void injectLoginManager(ProductOptionManager productOptionManager, LoginManager loginManager) {
        productOptionManager.loginManager = loginManager;
    }

    public static void injectDibsTracker(ProductOptionManager productOptionManager, DibsTracker dibsTracker) {
        productOptionManager.dibsTracker = dibsTracker;
    }

    public static void injectConfigPrefStore(ProductOptionManager productOptionManager, ConfigPrefStore configPrefStore) {
        productOptionManager.configPrefStore = configPrefStore;
    }

    public static void injectOptionNetworkModule(ProductOptionManager productOptionManager, NetworkModule networkModule) {
        productOptionManager.optionNetworkModule = networkModule;
    }
}

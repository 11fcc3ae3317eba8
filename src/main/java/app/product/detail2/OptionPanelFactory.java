/*
 * Dagger factory that builds a fresh ProductOptionManager on every get() from nine providers. It
 * pulls each dependency at that moment and hands it to the ModuleMembersInjector and
 * OptionPanelInjector helpers. The launch state and product API are injected before the
 * option-specific members. networkModuleProvider is read twice, once for networkModule and once
 * for optionNetworkModule.
 */
package app.product.detail2;

import app.network.api.MyPageApi;
import app.network.api.ShopApi;
import app.product.api.CartRegisterApi;
import app.product.api.ProductApi;
import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.DibsTracker;
import app.di2.LoginManager;
import dagger.internal.Factory;
import network.NetworkModule;

import javax.inject.Provider;

public final class OptionPanelFactory implements Factory {
    public final Provider appLaunchStateProvider;
    public final Provider productApiProvider;
    public final Provider networkModuleProvider;
    public final Provider loginManagerProvider;
    public final Provider dibsTrackerProvider;
    public final Provider configPrefStoreProvider;
    public final Provider cartRegisterApiProvider;
    public final Provider myPageApiProvider;
    public final Provider shopApiProvider;

    /**
     * Providers are matched by position. provider through provider9 map in order to launch state,
     * product API, network module, login manager, dibs tracker, config store, cart register API,
     * my-page API and shop API. A misordered argument shows up only as a ClassCastException when
     * get() casts the provided object.
     */
    public OptionPanelFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9) {
        this.appLaunchStateProvider = provider;
        this.productApiProvider = provider2;
        this.networkModuleProvider = provider3;
        this.loginManagerProvider = provider4;
        this.dibsTrackerProvider = provider5;
        this.configPrefStoreProvider = provider6;
        this.cartRegisterApiProvider = provider7;
        this.myPageApiProvider = provider8;
        this.shopApiProvider = provider9;
    }

    public static OptionPanelFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9) {
        return new OptionPanelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Each call invokes every provider's get() afresh, so each provider's own scoping decides
     * whether instances are shared across managers.
     */
    public static ProductOptionManager createInstance(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9) {
        ProductOptionManager productOptionManager = new ProductOptionManager();
        ModuleMembersInjector.injectMainProperty(productOptionManager, (AppLaunchState)provider.get());
        ModuleMembersInjector.injectProductDetailService(productOptionManager, (ProductApi)provider2.get());
        OptionPanelInjector.injectNetworkModule(productOptionManager, (NetworkModule)provider3.get());
        OptionPanelInjector.injectLoginManager(productOptionManager, (LoginManager)provider4.get());
        OptionPanelInjector.injectDibsTracker(productOptionManager, (DibsTracker)provider5.get());
        OptionPanelInjector.injectConfigPrefStore(productOptionManager, (ConfigPrefStore)provider6.get());
        // A second get() on the same provider; whether it returns the same NetworkModule as the
        // earlier call depends on that provider.
        OptionPanelInjector.injectOptionNetworkModule(productOptionManager, (NetworkModule)provider3.get());
        OptionPanelInjector.injectOptionCallbacks(productOptionManager, (CartRegisterApi)provider7.get(), (MyPageApi)provider8.get(), (ShopApi)provider9.get());
        return productOptionManager;
    }

    @Override
    public ProductOptionManager get() {
        // Passes the stored providers in constructor order, so every get() returns a new manager.
        return OptionPanelFactory.createInstance(this.appLaunchStateProvider, this.productApiProvider, this.networkModuleProvider, this.loginManagerProvider, this.dibsTrackerProvider, this.configPrefStoreProvider, this.cartRegisterApiProvider, this.myPageApiProvider, this.shopApiProvider);
    }
}

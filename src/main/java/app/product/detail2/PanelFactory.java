package app.product.detail2;

import app.product.api.CartRegisterApi;
import app.product.api.ProductApi;
import app.di2.AppLaunchState;
import app.di2.DibsTracker;
import app.di2.LoginManager;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ProductCartViewModel on each get from five providers.
 */
public final class PanelFactory implements Factory {
    public final Provider appLaunchStateProvider;
    public final Provider productApiProvider;
    public final Provider loginManagerProvider;
    public final Provider dibsTrackerProvider;
    public final Provider cartRegisterApiProvider;

    public PanelFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.appLaunchStateProvider = provider;
        this.productApiProvider = provider2;
        this.loginManagerProvider = provider3;
        this.dibsTrackerProvider = provider4;
        this.cartRegisterApiProvider = provider5;
    }

    public static PanelFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new PanelFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * The order is fixed: launch state, product api, login manager, dibs tracker, cart api. A
     * swapped provider fails with ClassCastException at its cast.
     */
    public static ProductCartViewModel createInstance(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        ProductCartViewModel productCartViewModel = new ProductCartViewModel();
        ModuleMembersInjector.injectSecondaryParams(productCartViewModel, (AppLaunchState)provider.get());
        ModuleMembersInjector.injectPrimaryParams(productCartViewModel, (ProductApi)provider2.get());
        PanelInjector.injectUserSession(productCartViewModel, (LoginManager)provider3.get());
        PanelInjector.injectServiceEntranceCode(productCartViewModel, (DibsTracker)provider4.get());
        PanelInjector.injectCallbacks(productCartViewModel, (CartRegisterApi)provider5.get());
        return productCartViewModel;
    }

    @Override
    public ProductCartViewModel get() {
        return PanelFactory.createInstance(this.appLaunchStateProvider, this.productApiProvider, this.loginManagerProvider, this.dibsTrackerProvider, this.cartRegisterApiProvider);
    }
}

/*
 * Dagger factory that builds a new ProductCartViewModel on each get() from five providers, calling
 * each provider's get() at that moment. The launch state and product API are injected through
 * ModuleMembersInjector first. The login manager, dibs tracker and cart register API follow
 * through PanelInjector.
 */
package app.product.detail2;

import app.product.api.CartRegisterApi;
import app.product.api.ProductApi;
import app.di2.AppLaunchState;
import app.di2.DibsTracker;
import app.di2.LoginManager;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PanelFactory implements Factory {
    public final Provider appLaunchStateProvider;
    public final Provider productApiProvider;
    public final Provider loginManagerProvider;
    public final Provider dibsTrackerProvider;
    public final Provider cartRegisterApiProvider;

    /**
     * Arguments are stored in the same order that create and createInstance take them. A swapped
     * argument shows up only as a ClassCastException at get() time.
     */
    public PanelFactory(Provider appLaunchStateProvider, Provider productApiProvider, Provider loginManagerProvider, Provider dibsTrackerProvider, Provider cartRegisterApiProvider) {
        this.appLaunchStateProvider = appLaunchStateProvider;
        this.productApiProvider = productApiProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.dibsTrackerProvider = dibsTrackerProvider;
        this.cartRegisterApiProvider = cartRegisterApiProvider;
    }

    public static PanelFactory create(Provider appLaunchStateProvider, Provider productApiProvider, Provider loginManagerProvider, Provider dibsTrackerProvider, Provider cartRegisterApiProvider) {
        return new PanelFactory(appLaunchStateProvider, productApiProvider, loginManagerProvider, dibsTrackerProvider, cartRegisterApiProvider);
    }

    public static ProductCartViewModel createInstance(Provider appLaunchStateProvider, Provider productApiProvider, Provider loginManagerProvider, Provider dibsTrackerProvider, Provider cartRegisterApiProvider) {
        ProductCartViewModel productCartViewModel = new ProductCartViewModel();
        ModuleMembersInjector.injectMainProperty(productCartViewModel, (AppLaunchState)appLaunchStateProvider.get());
        ModuleMembersInjector.injectProductDetailService(productCartViewModel, (ProductApi)productApiProvider.get());
        // The LoginManager lands in the userSession field and the DibsTracker in
        // serviceEntranceCode, as PanelInjector assigns them.
        PanelInjector.injectUserSession(productCartViewModel, (LoginManager)loginManagerProvider.get());
        PanelInjector.injectServiceEntranceCode(productCartViewModel, (DibsTracker)dibsTrackerProvider.get());
        PanelInjector.injectQuickCartService(productCartViewModel, (CartRegisterApi)cartRegisterApiProvider.get());
        return productCartViewModel;
    }

    @Override
    public ProductCartViewModel get() {
        // Every call builds a separate view model, so nothing is shared between calls except what
        // the providers themselves share.
        return PanelFactory.createInstance(this.appLaunchStateProvider, this.productApiProvider, this.loginManagerProvider, this.dibsTrackerProvider, this.cartRegisterApiProvider);
    }
}

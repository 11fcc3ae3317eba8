/*
 * Stores dependencies in a ProductCartViewModel. The LoginManager and DibsTracker go in by direct
 * field assignment, and the CartRegisterApi goes through setQuickCartService.
 */
package app.product.detail2;

import app.product.api.CartRegisterApi;
import app.di2.DibsTracker;
import app.di2.LoginManager;
import dagger.MembersInjector;

public abstract class PanelInjector implements MembersInjector {
    public static void injectQuickCartService(ProductCartViewModel cartViewModel, CartRegisterApi registerApi) {
        cartViewModel.setQuickCartService(registerApi);
    }

    public static void injectUserSession(ProductCartViewModel cartViewModel, LoginManager loginManager) {
        cartViewModel.userSession = loginManager;
    }

    public static void injectServiceEntranceCode(ProductCartViewModel cartViewModel, DibsTracker dibsTracker) {
        cartViewModel.serviceEntranceCode = dibsTracker;
    }
}

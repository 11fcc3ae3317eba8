/*
 * Setters for the MainViewModel2 of this package, since no import names another. The factory calls
 * them in this order: appLaunchState, userSession, then initService. No argument is checked, so a
 * null is stored or passed on as given.
 */
package app.main.viewmodel;

import dagger.MembersInjector;

import app.network.api.VelriToApi;
import app.di2.AppLaunchState;
import app.di2.LoginManager;

public abstract class ProductViewModelInjector implements MembersInjector<MainViewModel2> {
    /**
     * Uses initService, unlike the other two methods here, which write public fields directly.
     */
    public static void injectService(MainViewModel2 productViewModel, VelriToApi bffApi) {
        productViewModel.initService(bffApi);
    }

    public static void injectAppLaunchState(MainViewModel2 productViewModel, AppLaunchState appLaunchState) {
        productViewModel.appLaunchState = appLaunchState;
    }

    public static void injectUserSession(MainViewModel2 productViewModel, LoginManager loginManager) {
        productViewModel.userSession = loginManager;
    }
}

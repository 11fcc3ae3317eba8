/*
 * Static injection steps for the dibs view model: three assign a field directly, and one hands
 * both APIs to initServices. None checks its argument, so nulls are stored as given.
 */
package app.inject.presenter;

import dagger.MembersInjector;

import app.di2.AppLaunchState;
import app.di2.DibsTracker;
import app.di2.LoginManager;

import app.network.api.VelriToApi;
import app.network.api.ShopApi;

public abstract class HandlerMembersInjector implements MembersInjector<DibsViewModel> {
    /**
     * Goes through initServices instead of a field, so whatever that method does with the APIs
     * happens at injection time.
     */
    public static void injectServices(DibsViewModel dibsViewModel, VelriToApi velriToApi, ShopApi shopApi) {
        dibsViewModel.initServices(velriToApi, shopApi);
    }

    public static void injectServiceConfig(DibsViewModel cartContract, AppLaunchState mainProperty) {
        cartContract.serviceConfig = mainProperty;
    }

    public static void injectServiceEntranceCode(DibsViewModel dibsViewModel, DibsTracker dibsTracker) {
        dibsViewModel.serviceEntranceCode = dibsTracker;
    }

    public static void injectUserSession(DibsViewModel cartContract, LoginManager userSession) {
        cartContract.userSession = userSession;
    }
}

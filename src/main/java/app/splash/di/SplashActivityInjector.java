/*
 * Static helpers that set SplashViewModel dependencies, called by
 * SplashActivityFactory.newInstance after construction. Five of them write one field directly.
 * injectNetwork instead passes three network objects to the view model's initNetwork, so whatever
 * that method does runs during injection.
 */
package app.splash.di;

import com.renlavel.on.splash.SplashViewModel;

import app.network.api.VelriToApi;
import app.network.api.ShopApi;
import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.LoginManager;
import dagger.MembersInjector;
import app.main.data.MainRepository;
import network.NetworkModule;

public abstract class SplashActivityInjector implements MembersInjector<SplashViewModel> {

    public static void injectMainProperty(SplashViewModel splashViewModel, AppLaunchState mainProperty) {
        splashViewModel.mainProperty = mainProperty;
    }

    /**
     * networkModule, mainRequestService and mainBffRequestService are the NetworkModule, ShopApi and
     * VelriToApi, passed on in that order.
     */
    public static void injectNetwork(SplashViewModel splashViewModel, NetworkModule networkModule, ShopApi mainRequestService, VelriToApi mainBffRequestService) {
        // Delegates instead of assigning, so what ends up stored depends on initNetwork.
        splashViewModel.initNetwork(networkModule, mainRequestService, mainBffRequestService);
    }

    /**
     * Kept in its own field, separate from the NetworkModule given to injectNetwork.
     */
    public static void injectMainNoticeCheckNetworkModule(SplashViewModel splashViewModel, NetworkModule mainNoticeCheckNetworkModule) {
        splashViewModel.mainNoticeCheckNetworkModule = mainNoticeCheckNetworkModule;
    }

    public static void injectConfigValue(SplashViewModel splashViewModel, ConfigPrefStore configValue) {
        splashViewModel.configValue = configValue;
    }

    public static void injectMallMainRepository(SplashViewModel splashViewModel, MainRepository mallMainRepository) {
        splashViewModel.mallMainRepository = mallMainRepository;
    }

    /**
     * The LoginManager is stored under the field name userSession.
     */
    public static void injectUserSession(SplashViewModel splashViewModel, LoginManager userSession) {
        splashViewModel.userSession = userSession;
    }
}

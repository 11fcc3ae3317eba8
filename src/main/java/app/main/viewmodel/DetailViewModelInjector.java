/*
 * Static setters for the fields that MainViewModel receives from DetailViewModelFactory. Each one
 * assigns a public field directly, except injectServices, which delegates to initServices. None of
 * them checks its argument, so a null is stored or passed on as given.
 */
package app.main.viewmodel;

import dagger.MembersInjector;

import app.network.api.ShopApi;
import cart.quick.MallTypeChecker;
import com.renlavel.on.main.viewmodel.MainViewModel;
import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.main.data.MainRepository;
import network.NetworkModule;

public abstract class DetailViewModelInjector implements MembersInjector<MainViewModel> {
    public static void injectConfigValue(MainViewModel mainViewModel, ConfigPrefStore configPrefStore) {
        mainViewModel.configValue = configPrefStore;
    }

    /**
     * Takes both dependencies together because initServices receives them as a pair. Its
     * NetworkModule is a different argument from the one injectMainNoticeCheckNetworkModule
     * stores.
     */
    public static void injectServices(MainViewModel mainViewModel, NetworkModule networkModule, ShopApi shopApi) {
        mainViewModel.initServices(networkModule, shopApi);
    }

    public static void injectMainNoticeCheckNetworkModule(MainViewModel mainViewModel, NetworkModule networkModule) {
        mainViewModel.mainNoticeCheckNetworkModule = networkModule;
    }

    public static void injectMainProperty(MainViewModel mainViewModel, AppLaunchState appLaunchState) {
        mainViewModel.mainProperty = appLaunchState;
    }

    public static void injectMallTypeChecker(MainViewModel mainViewModel, MallTypeChecker mallTypeChecker) {
        mainViewModel.mallTypeChecker = mallTypeChecker;
    }

    public static void injectMallMainRepository(MainViewModel mainViewModel, MainRepository mainRepository) {
        mainViewModel.mallMainRepository = mainRepository;
    }
}

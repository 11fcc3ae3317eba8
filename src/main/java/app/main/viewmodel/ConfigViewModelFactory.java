/*
 * Builds MainViewModel2 for Dagger using both constructor and field injection. Four providers feed
 * the constructor, and BasicViewModelInjector writes the other two afterwards. The factory keeps
 * all six providers unresolved until get(), which calls newInstance, so every get() yields a new
 * view model with newly requested dependencies. create is a static shortcut for the constructor
 * and takes the same parameter order.
 */
package app.main.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.network.api.VelriToApi;
import cart.quick.MallTypeChecker;
import com.renlavel.on.main.viewmodel.MainViewModel2;
import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.LoginManager;
import app.main.data.MainRepository;

public final class ConfigViewModelFactory implements Factory<MainViewModel2> {
    public final Provider<MallTypeChecker> mallTypeCheckerProvider;
    public final Provider<VelriToApi> velriToApiProvider;
    public final Provider<MainRepository> mainRepositoryProvider;
    public final Provider<ConfigPrefStore> configPrefStoreProvider;
    public final Provider<AppLaunchState> appLaunchStateProvider;
    public final Provider<LoginManager> loginManagerProvider;

    /**
     * configPrefStoreProvider to mainRepositoryProvider must stay in the order the MainViewModel2
     * constructor takes them in newInstance.
     */
    public ConfigViewModelFactory(Provider<ConfigPrefStore> configPrefStoreProvider, Provider<AppLaunchState> appLaunchStateProvider, Provider<MallTypeChecker> mallTypeCheckerProvider, Provider<MainRepository> mainRepositoryProvider, Provider<VelriToApi> velriToApiProvider, Provider<LoginManager> loginManagerProvider) {
        this.configPrefStoreProvider = configPrefStoreProvider;
        this.appLaunchStateProvider = appLaunchStateProvider;
        this.mallTypeCheckerProvider = mallTypeCheckerProvider;
        this.mainRepositoryProvider = mainRepositoryProvider;
        this.velriToApiProvider = velriToApiProvider;
        this.loginManagerProvider = loginManagerProvider;
    }

    @Override
    public MainViewModel2 get() {
        // The arguments pass in the constructor's order. The six providers have six distinct
        // element types, so swapping two of them fails to compile instead of misrouting a
        // dependency.
        return newInstance(this.configPrefStoreProvider, this.appLaunchStateProvider, this.mallTypeCheckerProvider, this.mainRepositoryProvider, this.velriToApiProvider, this.loginManagerProvider);
    }

    public static ConfigViewModelFactory create(Provider<ConfigPrefStore> configPrefStoreProvider, Provider<AppLaunchState> appLaunchStateProvider, Provider<MallTypeChecker> mallTypeCheckerProvider, Provider<MainRepository> mainRepositoryProvider, Provider<VelriToApi> velriToApiProvider, Provider<LoginManager> loginManagerProvider) {
        return new ConfigViewModelFactory(configPrefStoreProvider, appLaunchStateProvider, mallTypeCheckerProvider, mainRepositoryProvider, velriToApiProvider, loginManagerProvider);
    }

    public static MainViewModel2 newInstance(Provider<ConfigPrefStore> configPrefStoreProvider, Provider<AppLaunchState> appLaunchStateProvider, Provider<MallTypeChecker> mallTypeCheckerProvider, Provider<MainRepository> mainRepositoryProvider, Provider<VelriToApi> velriToApiProvider, Provider<LoginManager> loginManagerProvider) {
        // Java evaluates arguments left to right, so ConfigPrefStore, AppLaunchState,
        // MallTypeChecker and MainRepository are requested in that order, all before the
        // constructor body runs.
        MainViewModel2 instance = new MainViewModel2(configPrefStoreProvider.get(), appLaunchStateProvider.get(), mallTypeCheckerProvider.get(), mainRepositoryProvider.get());
        // These two setters are declared for MallPopupViewModel, so this call compiles only while
        // MainViewModel2 is assignable to that type. The fields are written after the constructor
        // returns, so the constructor cannot see them.
        BasicViewModelInjector.injectMainBffRequestService(instance, velriToApiProvider.get());
        BasicViewModelInjector.injectUserSession(instance, loginManagerProvider.get());
        return instance;
    }
}

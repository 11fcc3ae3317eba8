/*
 * Builds the imported MainViewModel for Dagger by field injection alone. The no-argument
 * constructor runs, seven setters from BasicViewModelInjector and DetailViewModelInjector write
 * fields, and a final call passes a NetworkModule and a ShopApi to initServices. The nine
 * providers are stored unresolved. get() forwards them to newInstance, which requests each
 * provider once, so every get() returns a new view model.
 */
package app.main.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.network.api.VelriToApi;
import app.network.api.ShopApi;
import cart.quick.MallTypeChecker;
import com.renlavel.on.main.viewmodel.MainViewModel;
import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.LoginManager;
import app.main.data.MainRepository;
import network.NetworkModule;

public final class DetailViewModelFactory implements Factory<MainViewModel> {
    public final Provider<NetworkModule> networkModuleProvider;
    public final Provider<VelriToApi> velriToApiProvider;
    /**
     * This is the second Provider<NetworkModule>, and it feeds only the
     * mainNoticeCheckNetworkModule field. networkModuleProvider goes to initServices instead.
     */
    public final Provider<NetworkModule> mainNoticeCheckNetworkModuleProvider;
    public final Provider<ShopApi> shopApiProvider;
    public final Provider<AppLaunchState> appLaunchStateProvider;
    public final Provider<MallTypeChecker> mallTypeCheckerProvider;
    public final Provider<ConfigPrefStore> configPrefStoreProvider;
    public final Provider<LoginManager> loginManagerProvider;
    public final Provider<MainRepository> mainRepositoryProvider;

    /**
     * Parameters 3 and 8 are both Provider<NetworkModule>. A call site that swaps them still
     * compiles but sends each NetworkModule to the other's destination. Every other parameter has
     * a distinct type, so a swap among those fails to compile.
     */
    public DetailViewModelFactory(Provider<VelriToApi> velriToApiProvider, Provider<LoginManager> loginManagerProvider, Provider<NetworkModule> mainNoticeCheckNetworkModuleProvider, Provider<ConfigPrefStore> configPrefStoreProvider, Provider<AppLaunchState> appLaunchStateProvider, Provider<MallTypeChecker> mallTypeCheckerProvider, Provider<MainRepository> mainRepositoryProvider, Provider<NetworkModule> networkModuleProvider, Provider<ShopApi> shopApiProvider) {
        this.velriToApiProvider = velriToApiProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.mainNoticeCheckNetworkModuleProvider = mainNoticeCheckNetworkModuleProvider;
        this.configPrefStoreProvider = configPrefStoreProvider;
        this.appLaunchStateProvider = appLaunchStateProvider;
        this.mallTypeCheckerProvider = mallTypeCheckerProvider;
        this.mainRepositoryProvider = mainRepositoryProvider;
        this.networkModuleProvider = networkModuleProvider;
        this.shopApiProvider = shopApiProvider;
    }

    @Override
    public MainViewModel get() {
        // Forwards the providers unresolved, in constructor order; nothing is requested until
        // newInstance runs.
        return newInstance(this.velriToApiProvider, this.loginManagerProvider, this.mainNoticeCheckNetworkModuleProvider, this.configPrefStoreProvider, this.appLaunchStateProvider, this.mallTypeCheckerProvider, this.mainRepositoryProvider, this.networkModuleProvider, this.shopApiProvider);
    }

    public static DetailViewModelFactory create(Provider<VelriToApi> velriToApiProvider, Provider<LoginManager> loginManagerProvider, Provider<NetworkModule> mainNoticeCheckNetworkModuleProvider, Provider<ConfigPrefStore> configPrefStoreProvider, Provider<AppLaunchState> appLaunchStateProvider, Provider<MallTypeChecker> mallTypeCheckerProvider, Provider<MainRepository> mainRepositoryProvider, Provider<NetworkModule> networkModuleProvider, Provider<ShopApi> shopApiProvider) {
        return new DetailViewModelFactory(velriToApiProvider, loginManagerProvider, mainNoticeCheckNetworkModuleProvider, configPrefStoreProvider, appLaunchStateProvider, mallTypeCheckerProvider, mainRepositoryProvider, networkModuleProvider, shopApiProvider);
    }

    public static MainViewModel newInstance(Provider<VelriToApi> velriToApiProvider, Provider<LoginManager> loginManagerProvider, Provider<NetworkModule> mainNoticeCheckNetworkModuleProvider, Provider<ConfigPrefStore> configPrefStoreProvider, Provider<AppLaunchState> appLaunchStateProvider, Provider<MallTypeChecker> mallTypeCheckerProvider, Provider<MainRepository> mainRepositoryProvider, Provider<NetworkModule> networkModuleProvider, Provider<ShopApi> shopApiProvider) {
        MainViewModel instance = new MainViewModel();
        // These setters are declared for MallPopupViewModel, so passing a MainViewModel compiles
        // only while MainViewModel is assignable to that type.
        BasicViewModelInjector.injectMainBffRequestService(instance, velriToApiProvider.get());
        BasicViewModelInjector.injectUserSession(instance, loginManagerProvider.get());
        // Dependencies are requested one at a time between writes. If a provider throws, the
        // exception propagates and the half-filled instance is dropped instead of returned.
        DetailViewModelInjector.injectMainNoticeCheckNetworkModule(instance, mainNoticeCheckNetworkModuleProvider.get());
        // configValue, mainProperty, mallTypeChecker and mallMainRepository each get a plain field
        // assignment. No view model code runs between these writes, so their relative order
        // matters only once initServices is called.
        DetailViewModelInjector.injectConfigValue(instance, configPrefStoreProvider.get());
        DetailViewModelInjector.injectMainProperty(instance, appLaunchStateProvider.get());
        DetailViewModelInjector.injectMallTypeChecker(instance, mallTypeCheckerProvider.get());
        DetailViewModelInjector.injectMallMainRepository(instance, mainRepositoryProvider.get());
        // initServices runs last, after every field is set. mainNoticeCheckNetworkModuleProvider and
        // networkModuleProvider are separate get() calls and give one shared object only if that
        // binding is scoped.
        DetailViewModelInjector.injectServices(instance, networkModuleProvider.get(), shopApiProvider.get());
        return instance;
    }
}

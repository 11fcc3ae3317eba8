/*
 * Builds fully injected LotteCommonViewModel objects. get() passes the ten stored providers to
 * provideInstance, which creates the view model with its no-argument constructor and then fills
 * it. The base-level lifecycle is set first, then the view model's own fields through the static
 * setters of LotteCommonViewModel_MembersInjector, and last initNetworkInjector receives the three
 * request services. Nothing is cached here, so every get() yields a new view model and asks every
 * provider again.
 */
package com.renlavel.on.main.viewmodel;

import androidx.lifecycle.Lifecycle;

import com.renlavel.on.base.viewmodel.BaseViewModel_MembersInjector;
import app.di2.ConfigPrefStore;
import app.di2.AppLaunchState;
import com.renlavel.on.internal.di.module.ServiceEntranceCode;
import app.di2.LoginManager;
import com.renlavel.on.lotteplus.retrofit.service.LottePlusService;
import network.NetworkModule;
import app.network.api.VelriToApi;
import com.renlavel.on.retrofit.service.MainRequestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LotteCommonViewModel_Factory implements Factory<LotteCommonViewModel> {
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<LoginManager> userSessionProvider;

  private final Provider<AppLaunchState> mainPropertyProvider;

  private final Provider<ConfigPrefStore> configValueProvider;

  private final Provider<ServiceEntranceCode> serviceEntranceCodeProvider;

  /**
   * This one provider feeds four different NetworkModule fields in provideInstance; only the ad
   * field comes from networkModuleForAdProvider.
   */
  private final Provider<NetworkModule> networkModuleProvider;

  private final Provider<NetworkModule> networkModuleForAdProvider;

  private final Provider<MainRequestService> mainRequestServiceProvider;

  private final Provider<VelriToApi> mainBffRequestServiceProvider;

  private final Provider<LottePlusService> lottePlusServiceProvider;

  public LotteCommonViewModel_Factory(Provider<Lifecycle> lifecycleProvider,
      Provider<LoginManager> userSessionProvider,
      Provider<AppLaunchState> mainPropertyProvider, Provider<ConfigPrefStore> configValueProvider,
      Provider<ServiceEntranceCode> serviceEntranceCodeProvider,
      Provider<NetworkModule> networkModuleProvider,
      Provider<NetworkModule> networkModuleForAdProvider,
      Provider<MainRequestService> mainRequestServiceProvider,
      Provider<VelriToApi> mainBffRequestServiceProvider,
      Provider<LottePlusService> lottePlusServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userSessionProvider = userSessionProvider;
    this.mainPropertyProvider = mainPropertyProvider;
    this.configValueProvider = configValueProvider;
    this.serviceEntranceCodeProvider = serviceEntranceCodeProvider;
    this.networkModuleProvider = networkModuleProvider;
    this.networkModuleForAdProvider = networkModuleForAdProvider;
    this.mainRequestServiceProvider = mainRequestServiceProvider;
    this.mainBffRequestServiceProvider = mainBffRequestServiceProvider;
    this.lottePlusServiceProvider = lottePlusServiceProvider;
  }

  /**
   * Delegates to the static provideInstance, which callers that hold only providers can also call
   * without building a factory.
   */
  @Override
  public LotteCommonViewModel get() {
    return provideInstance(lifecycleProvider, userSessionProvider, mainPropertyProvider, configValueProvider, serviceEntranceCodeProvider, networkModuleProvider, networkModuleForAdProvider, mainRequestServiceProvider, mainBffRequestServiceProvider, lottePlusServiceProvider);
  }

  public static LotteCommonViewModel provideInstance(Provider<Lifecycle> lifecycleProvider,
      Provider<LoginManager> userSessionProvider,
      Provider<AppLaunchState> mainPropertyProvider, Provider<ConfigPrefStore> configValueProvider,
      Provider<ServiceEntranceCode> serviceEntranceCodeProvider,
      Provider<NetworkModule> networkModuleProvider,
      Provider<NetworkModule> networkModuleForAdProvider,
      Provider<MainRequestService> mainRequestServiceProvider,
      Provider<VelriToApi> mainBffRequestServiceProvider,
      Provider<LottePlusService> lottePlusServiceProvider) {
    // The constructor takes no arguments, so every dependency arrives afterwards through the
    // setters below.
    LotteCommonViewModel instance = new LotteCommonViewModel();
    // The lifecycle belongs to the base view model level and is set before the subclass fields,
    // which is the same order injectMembers uses.
    BaseViewModel_MembersInjector.injectLifecycle(instance, lifecycleProvider.get());
    LotteCommonViewModel_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    LotteCommonViewModel_MembersInjector.injectMainProperty(instance, mainPropertyProvider.get());
    LotteCommonViewModel_MembersInjector.injectConfigValue(instance, configValueProvider.get());
    LotteCommonViewModel_MembersInjector.injectServiceEntranceCode(instance, serviceEntranceCodeProvider.get());
    // networkModuleProvider.get() is called four times, once per field. Whether the four fields
    // end up holding one shared NetworkModule or four separate ones depends on how that provider
    // is scoped.
    LotteCommonViewModel_MembersInjector.injectCustomNetworkModule(instance, networkModuleProvider.get());
    LotteCommonViewModel_MembersInjector.injectPickNetworkModule(instance, networkModuleProvider.get());
    LotteCommonViewModel_MembersInjector.injectNetworkModuleForAd(instance, networkModuleForAdProvider.get());
    LotteCommonViewModel_MembersInjector.injectCustomAdClickCallNetworkModule(instance, networkModuleProvider.get());
    LotteCommonViewModel_MembersInjector.injectGeneratedNetworkModule(instance, networkModuleProvider.get());
    // Method injection runs last, after every field is set, so any of those fields that
    // initNetworkInjector reads are already in place. The three services are fetched in argument
    // order. If one of those get() calls throws, initNetworkInjector is never called and the
    // half-filled view model is not returned.
    LotteCommonViewModel_MembersInjector.injectInitNetworkInjector(instance, mainRequestServiceProvider.get(), mainBffRequestServiceProvider.get(), lottePlusServiceProvider.get());
    return instance;
  }

  /**
   * Returns a new factory each time. The providers are stored but not queried, so no dependency is
   * built until get() runs.
   */
  public static LotteCommonViewModel_Factory create(Provider<Lifecycle> lifecycleProvider,
      Provider<LoginManager> userSessionProvider,
      Provider<AppLaunchState> mainPropertyProvider, Provider<ConfigPrefStore> configValueProvider,
      Provider<ServiceEntranceCode> serviceEntranceCodeProvider,
      Provider<NetworkModule> networkModuleProvider,
      Provider<NetworkModule> networkModuleForAdProvider,
      Provider<MainRequestService> mainRequestServiceProvider,
      Provider<VelriToApi> mainBffRequestServiceProvider,
      Provider<LottePlusService> lottePlusServiceProvider) {
    return new LotteCommonViewModel_Factory(lifecycleProvider, userSessionProvider, mainPropertyProvider, configValueProvider, serviceEntranceCodeProvider, networkModuleProvider, networkModuleForAdProvider, mainRequestServiceProvider, mainBffRequestServiceProvider, lottePlusServiceProvider);
  }

  /**
   * Gives an uninjected view model: none of the fields set in provideInstance are filled, and
   * initNetworkInjector is not called.
   */
  public static LotteCommonViewModel newLotteCommonViewModel() {
    return new LotteCommonViewModel();
  }
}

/*
 * Injects an already constructed LotteCommonViewModel. injectMembers fetches one value per
 * provider and hands it to a static setter, and LotteCommonViewModel_Factory uses those same
 * static setters when it builds view models itself. The order is the base-level lifecycle, then
 * session, launch state, config, entrance code and the five NetworkModule fields, and finally the
 * call to initNetworkInjector with the three request services. The setters store exactly the
 * reference they are given, with no null checks.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LotteCommonViewModel_MembersInjector implements MembersInjector<LotteCommonViewModel> {
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<LoginManager> userSessionProvider;

  private final Provider<AppLaunchState> mainPropertyProvider;

  private final Provider<ConfigPrefStore> configValueProvider;

  private final Provider<ServiceEntranceCode> serviceEntranceCodeProvider;

  /**
   * This provider is shared by four fields (the custom, pick, custom ad click and generated
   * network modules), while networkModuleForAdProvider serves only networkModuleForAd.
   */
  private final Provider<NetworkModule> networkModuleProvider;

  private final Provider<NetworkModule> networkModuleForAdProvider;

  private final Provider<MainRequestService> mainRequestServiceProvider;

  private final Provider<VelriToApi> mainBffRequestServiceProvider;

  private final Provider<LottePlusService> lottePlusServiceProvider;

  public LotteCommonViewModel_MembersInjector(Provider<Lifecycle> lifecycleProvider,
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
   * Same as the constructor but typed as the MembersInjector interface; the providers are only
   * stored, and none is queried here.
   */
  public static MembersInjector<LotteCommonViewModel> create(
      Provider<Lifecycle> lifecycleProvider, Provider<LoginManager> userSessionProvider,
      Provider<AppLaunchState> mainPropertyProvider, Provider<ConfigPrefStore> configValueProvider,
      Provider<ServiceEntranceCode> serviceEntranceCodeProvider,
      Provider<NetworkModule> networkModuleProvider,
      Provider<NetworkModule> networkModuleForAdProvider,
      Provider<MainRequestService> mainRequestServiceProvider,
      Provider<VelriToApi> mainBffRequestServiceProvider,
      Provider<LottePlusService> lottePlusServiceProvider) {
    return new LotteCommonViewModel_MembersInjector(lifecycleProvider, userSessionProvider, mainPropertyProvider, configValueProvider, serviceEntranceCodeProvider, networkModuleProvider, networkModuleForAdProvider, mainRequestServiceProvider, mainBffRequestServiceProvider, lottePlusServiceProvider);
  }

  @Override
  public void injectMembers(LotteCommonViewModel instance) {
    // The same sequence appears in LotteCommonViewModel_Factory.provideInstance, so changing it
    // here without the same change there makes the two paths fill the view model differently.
    BaseViewModel_MembersInjector.injectLifecycle(instance, lifecycleProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectMainProperty(instance, mainPropertyProvider.get());
    injectConfigValue(instance, configValueProvider.get());
    injectServiceEntranceCode(instance, serviceEntranceCodeProvider.get());
    // Each of these four setters gets its own networkModuleProvider.get() result. With an unscoped
    // provider they may be four distinct modules, and with a scoped one they are one module under
    // four names.
    injectCustomNetworkModule(instance, networkModuleProvider.get());
    injectPickNetworkModule(instance, networkModuleProvider.get());
    injectNetworkModuleForAd(instance, networkModuleForAdProvider.get());
    injectCustomAdClickCallNetworkModule(instance, networkModuleProvider.get());
    injectGeneratedNetworkModule(instance, networkModuleProvider.get());
    // This runs after all the field setters, so the fields set above are already in place when
    // initNetworkInjector runs. If a provider's get() throws anywhere above, the exception stops
    // injection with only the earlier fields set.
    injectInitNetworkInjector(instance, mainRequestServiceProvider.get(), mainBffRequestServiceProvider.get(), lottePlusServiceProvider.get());
  }

  /**
   * Each static setter is a plain field assignment, so calling one twice keeps the last value.
   */
  public static void injectUserSession(LotteCommonViewModel instance, LoginManager userSession) {
    instance.userSession = userSession;
  }

  public static void injectMainProperty(LotteCommonViewModel instance, AppLaunchState mainProperty) {
    instance.mainProperty = mainProperty;
  }

  public static void injectConfigValue(LotteCommonViewModel instance, ConfigPrefStore configValue) {
    instance.configValue = configValue;
  }

  public static void injectServiceEntranceCode(LotteCommonViewModel instance,
      ServiceEntranceCode serviceEntranceCode) {
    instance.serviceEntranceCode = serviceEntranceCode;
  }

  /**
   * Four setters (this one, pick, custom ad click and generated) take the same NetworkModule type.
   * Only the caller's argument order decides which module lands in which field, and the compiler
   * cannot catch a swap.
   */
  public static void injectCustomNetworkModule(LotteCommonViewModel instance,
      NetworkModule customNetworkModule) {
    instance.customNetworkModule = customNetworkModule;
  }

  public static void injectPickNetworkModule(LotteCommonViewModel instance,
      NetworkModule pickNetworkModule) {
    instance.pickNetworkModule = pickNetworkModule;
  }

  public static void injectNetworkModuleForAd(LotteCommonViewModel instance,
      NetworkModule networkModuleForAd) {
    instance.networkModuleForAd = networkModuleForAd;
  }

  public static void injectCustomAdClickCallNetworkModule(LotteCommonViewModel instance,
      NetworkModule customAdClickCallNetworkModule) {
    instance.customAdClickCallNetworkModule = customAdClickCallNetworkModule;
  }

  public static void injectGeneratedNetworkModule(LotteCommonViewModel instance,
      NetworkModule generatedNetworkModule) {
    instance.generatedNetworkModule = generatedNetworkModule;
  }

  /**
   * The three services go to initNetworkInjector in this order: the main request service, the
   * VelriToApi service, then the LottePlus service. Unlike the other setters, this one calls a
   * method on the view model instead of assigning a field, so whatever that method does with the
   * services happens during injection.
   */
  public static void injectInitNetworkInjector(LotteCommonViewModel instance,
      MainRequestService mainRequestService,
       VelriToApi mainBffRequestService,
       LottePlusService lottePlusService) {
    instance.initNetworkInjector(mainRequestService, mainBffRequestService, lottePlusService);
  }
}

/*
 * Builds a fresh AppSettingViewModel on each get() call from five providers. It constructs the
 * object with no arguments, writes the base lifecycle, then the login manager and config store,
 * and finally hands two network services to initNetworkInjector. The field writes reuse the static
 * setters of AppSettingViewModel_MembersInjector and BaseViewModel_MembersInjector.
 * provideInstance and that injector's injectMembers run the same steps in the same order, and
 * keeping them matched keeps both creation paths equivalent.
 */
package com.renlavel.on.velrito.appsetting;

import androidx.lifecycle.Lifecycle;

import com.renlavel.on.base.viewmodel.BaseViewModel_MembersInjector;
import app.di2.ConfigPrefStore;
import app.di2.LoginManager;
import app.network.api.VelriToApi;
import com.renlavel.on.retrofit.service.MainRequestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingViewModel_Factory implements Factory<AppSettingViewModel> {
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<LoginManager> userSessionProvider;

  private final Provider<ConfigPrefStore> configValueProvider;

  private final Provider<MainRequestService> mainRequestServiceProvider;

  private final Provider<VelriToApi> mainBffRequestServiceProvider;

  public AppSettingViewModel_Factory(Provider<Lifecycle> lifecycleProvider,
      Provider<LoginManager> userSessionProvider, Provider<ConfigPrefStore> configValueProvider,
      Provider<MainRequestService> mainRequestServiceProvider,
      Provider<VelriToApi> mainBffRequestServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userSessionProvider = userSessionProvider;
    this.configValueProvider = configValueProvider;
    this.mainRequestServiceProvider = mainRequestServiceProvider;
    this.mainBffRequestServiceProvider = mainBffRequestServiceProvider;
  }

  @Override
  public AppSettingViewModel get() {
    // Each call queries all five providers again, so no instance is cached by this factory.
    return provideInstance(lifecycleProvider, userSessionProvider, configValueProvider, mainRequestServiceProvider, mainBffRequestServiceProvider);
  }

  public static AppSettingViewModel provideInstance(Provider<Lifecycle> lifecycleProvider,
      Provider<LoginManager> userSessionProvider, Provider<ConfigPrefStore> configValueProvider,
      Provider<MainRequestService> mainRequestServiceProvider,
      Provider<VelriToApi> mainBffRequestServiceProvider) {
    AppSettingViewModel instance = new AppSettingViewModel();
    // lifecycle is a base view model member, so it is set through BaseViewModel_MembersInjector
    // before the two AppSettingViewModel fields.
    BaseViewModel_MembersInjector.injectLifecycle(instance, lifecycleProvider.get());
    AppSettingViewModel_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    AppSettingViewModel_MembersInjector.injectConfigValue(instance, configValueProvider.get());
    // Runs last, so initNetworkInjector sees userSession and configValue already set. Both
    // services are queried on this call, left argument first. If anything throws, the instance is
    // never returned.
    AppSettingViewModel_MembersInjector.injectInitNetworkInjector(instance, mainRequestServiceProvider.get(), mainBffRequestServiceProvider.get());
    return instance;
  }

  public static AppSettingViewModel_Factory create(Provider<Lifecycle> lifecycleProvider,
      Provider<LoginManager> userSessionProvider, Provider<ConfigPrefStore> configValueProvider,
      Provider<MainRequestService> mainRequestServiceProvider,
      Provider<VelriToApi> mainBffRequestServiceProvider) {
    return new AppSettingViewModel_Factory(lifecycleProvider, userSessionProvider, configValueProvider, mainRequestServiceProvider, mainBffRequestServiceProvider);
  }

  /**
   * Skips every injection step, so the returned object gets no lifecycle, session or config from
   * here and initNetworkInjector has not run.
   */
  public static AppSettingViewModel newAppSettingViewModel() {
    return new AppSettingViewModel();
  }
}

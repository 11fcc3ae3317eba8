/*
 * Fills an existing AppSettingViewModel from five providers on each injectMembers call. Lifecycle,
 * login manager and config store are written to fields. The two network services are passed to
 * initNetworkInjector, which runs last so it can rely on those three fields.
 * AppSettingViewModel_Factory calls these same public static setters when it builds an instance,
 * so changing a setter's signature or the step order affects both.
 */
package com.renlavel.on.velrito.appsetting;

import androidx.lifecycle.Lifecycle;

import com.renlavel.on.base.viewmodel.BaseViewModel_MembersInjector;
import app.di2.ConfigPrefStore;
import app.di2.LoginManager;
import app.network.api.VelriToApi;
import com.renlavel.on.retrofit.service.MainRequestService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppSettingViewModel_MembersInjector implements MembersInjector<AppSettingViewModel> {
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<LoginManager> userSessionProvider;

  private final Provider<ConfigPrefStore> configValueProvider;

  private final Provider<MainRequestService> mainRequestServiceProvider;

  private final Provider<VelriToApi> mainBffRequestServiceProvider;

  public AppSettingViewModel_MembersInjector(Provider<Lifecycle> lifecycleProvider,
      Provider<LoginManager> userSessionProvider, Provider<ConfigPrefStore> configValueProvider,
      Provider<MainRequestService> mainRequestServiceProvider,
      Provider<VelriToApi> mainBffRequestServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userSessionProvider = userSessionProvider;
    this.configValueProvider = configValueProvider;
    this.mainRequestServiceProvider = mainRequestServiceProvider;
    this.mainBffRequestServiceProvider = mainBffRequestServiceProvider;
  }

  public static MembersInjector<AppSettingViewModel> create(Provider<Lifecycle> lifecycleProvider,
      Provider<LoginManager> userSessionProvider, Provider<ConfigPrefStore> configValueProvider,
      Provider<MainRequestService> mainRequestServiceProvider,
      Provider<VelriToApi> mainBffRequestServiceProvider) {
    return new AppSettingViewModel_MembersInjector(lifecycleProvider, userSessionProvider, configValueProvider, mainRequestServiceProvider, mainBffRequestServiceProvider);
  }

  @Override
  public void injectMembers(AppSettingViewModel instance) {
    // A provider that throws stops injection at that step. The instance keeps whatever was already
    // set, and initNetworkInjector does not run.
    BaseViewModel_MembersInjector.injectLifecycle(instance, lifecycleProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectConfigValue(instance, configValueProvider.get());
    injectInitNetworkInjector(instance, mainRequestServiceProvider.get(), mainBffRequestServiceProvider.get());
  }

  /**
   * Plain assignment with no check; null is stored as given, and injectConfigValue below does the
   * same.
   */
  public static void injectUserSession(AppSettingViewModel instance, LoginManager userSession) {
    instance.userSession = userSession;
  }

  public static void injectConfigValue(AppSettingViewModel instance, ConfigPrefStore configValue) {
    instance.configValue = configValue;
  }

  /**
   * Calls into the view model instead of assigning a field, so a second injectMembers call runs
   * initNetworkInjector again.
   */
  public static void injectInitNetworkInjector(AppSettingViewModel instance,
      MainRequestService mainRequestService, VelriToApi mainBffRequestService) {
    instance.initNetworkInjector(mainRequestService, mainBffRequestService);
  }
}

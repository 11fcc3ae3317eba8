/*
 * Injects an existing ProductAllViewPopupViewModel in place. The BaseViewModel lifecycle goes
 * first, then mainProperty and configValue as field writes, and last a method call that hands over
 * the request service. ProductAllViewPopupViewModel_Factory calls the same static helpers. Newly
 * built and separately injected view models therefore receive their members in the same order.
 */
package com.renlavel.on.main.allviewpopup;

import androidx.lifecycle.Lifecycle;

import com.renlavel.on.base.viewmodel.BaseViewModel_MembersInjector;
import app.di2.ConfigPrefStore;
import app.di2.AppLaunchState;
import com.renlavel.on.retrofit.service.MainRequestService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductAllViewPopupViewModel_MembersInjector implements MembersInjector<ProductAllViewPopupViewModel> {
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<AppLaunchState> mainPropertyProvider;

  private final Provider<ConfigPrefStore> configValueProvider;

  private final Provider<MainRequestService> mainRequestServiceProvider;

  /**
   * Only the providers are kept; nothing is resolved until injectMembers is called.
   */
  public ProductAllViewPopupViewModel_MembersInjector(Provider<Lifecycle> lifecycleProvider,
      Provider<AppLaunchState> mainPropertyProvider, Provider<ConfigPrefStore> configValueProvider,
      Provider<MainRequestService> mainRequestServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.mainPropertyProvider = mainPropertyProvider;
    this.configValueProvider = configValueProvider;
    this.mainRequestServiceProvider = mainRequestServiceProvider;
  }

  public static MembersInjector<ProductAllViewPopupViewModel> create(
      Provider<Lifecycle> lifecycleProvider, Provider<AppLaunchState> mainPropertyProvider,
      Provider<ConfigPrefStore> configValueProvider,
      Provider<MainRequestService> mainRequestServiceProvider) {
    return new ProductAllViewPopupViewModel_MembersInjector(lifecycleProvider, mainPropertyProvider, configValueProvider, mainRequestServiceProvider);
  }

  @Override
  public void injectMembers(ProductAllViewPopupViewModel instance) {
    // Each provider is asked on every call. Injecting the same view model twice overwrites both
    // fields and calls initNetworkInjector a second time.
    BaseViewModel_MembersInjector.injectLifecycle(instance, lifecycleProvider.get());
    injectMainProperty(instance, mainPropertyProvider.get());
    injectConfigValue(instance, configValueProvider.get());
    injectInitNetworkInjector(instance, mainRequestServiceProvider.get());
  }

  public static void injectMainProperty(ProductAllViewPopupViewModel instance,
      AppLaunchState mainProperty) {
    instance.mainProperty = mainProperty;
  }

  public static void injectConfigValue(ProductAllViewPopupViewModel instance,
      ConfigPrefStore configValue) {
    instance.configValue = configValue;
  }

  /**
   * Method injection rather than a field write. By the time initNetworkInjector runs, lifecycle,
   * mainProperty and configValue are already set on the instance.
   */
  public static void injectInitNetworkInjector(ProductAllViewPopupViewModel instance,
      MainRequestService mainRequestService) {
    instance.initNetworkInjector(mainRequestService);
  }
}

/*
 * Builds ProductAllViewPopupViewModel instances for Dagger. It calls the no-argument constructor,
 * then injects members in the same steps that ProductAllViewPopupViewModel_MembersInjector uses.
 * get passes the four stored providers to the static provideInstance, and create wraps them in a
 * new factory. No instance is cached, so every get yields a fresh view model.
 */
package com.renlavel.on.main.allviewpopup;

import androidx.lifecycle.Lifecycle;

import com.renlavel.on.base.viewmodel.BaseViewModel_MembersInjector;
import app.di2.ConfigPrefStore;
import app.di2.AppLaunchState;
import com.renlavel.on.retrofit.service.MainRequestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductAllViewPopupViewModel_Factory implements Factory<ProductAllViewPopupViewModel> {
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<AppLaunchState> mainPropertyProvider;

  private final Provider<ConfigPrefStore> configValueProvider;

  private final Provider<MainRequestService> mainRequestServiceProvider;

  public ProductAllViewPopupViewModel_Factory(Provider<Lifecycle> lifecycleProvider,
      Provider<AppLaunchState> mainPropertyProvider, Provider<ConfigPrefStore> configValueProvider,
      Provider<MainRequestService> mainRequestServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.mainPropertyProvider = mainPropertyProvider;
    this.configValueProvider = configValueProvider;
    this.mainRequestServiceProvider = mainRequestServiceProvider;
  }

  @Override
  public ProductAllViewPopupViewModel get() {
    return provideInstance(lifecycleProvider, mainPropertyProvider, configValueProvider, mainRequestServiceProvider);
  }

  public static ProductAllViewPopupViewModel provideInstance(
      Provider<Lifecycle> lifecycleProvider, Provider<AppLaunchState> mainPropertyProvider,
      Provider<ConfigPrefStore> configValueProvider,
      Provider<MainRequestService> mainRequestServiceProvider) {
    ProductAllViewPopupViewModel instance = newProductAllViewPopupViewModel();
    // The BaseViewModel lifecycle is set before the subclass members, in the same order as the
    // members injector. As a result, initNetworkInjector runs only once lifecycle, mainProperty
    // and configValue are already in place.
    BaseViewModel_MembersInjector.injectLifecycle(instance, lifecycleProvider.get());
    ProductAllViewPopupViewModel_MembersInjector.injectMainProperty(instance, mainPropertyProvider.get());
    ProductAllViewPopupViewModel_MembersInjector.injectConfigValue(instance, configValueProvider.get());
    // The request service is not written to a field. It is passed to the view model's
    // initNetworkInjector method, and this call comes last.
    ProductAllViewPopupViewModel_MembersInjector.injectInitNetworkInjector(instance, mainRequestServiceProvider.get());
    return instance;
  }

  public static ProductAllViewPopupViewModel_Factory create(Provider<Lifecycle> lifecycleProvider,
      Provider<AppLaunchState> mainPropertyProvider, Provider<ConfigPrefStore> configValueProvider,
      Provider<MainRequestService> mainRequestServiceProvider) {
    return new ProductAllViewPopupViewModel_Factory(lifecycleProvider, mainPropertyProvider, configValueProvider, mainRequestServiceProvider);
  }

  /**
   * Public and static so code outside this factory can create a bare view model that has no
   * members injected yet.
   */
  public static ProductAllViewPopupViewModel newProductAllViewPopupViewModel() {
    return new ProductAllViewPopupViewModel();
  }
}

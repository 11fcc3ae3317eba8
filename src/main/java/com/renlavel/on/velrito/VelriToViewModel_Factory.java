/*
 * Creates VelriToViewModel instances by calling the no-argument constructor and then writing
 * dependencies into the new object. It reuses the public static setters of
 * VelriToViewModel_MembersInjector and BaseViewModel_MembersInjector instead of defining its own.
 * The seven providers arrive through the constructor or create and are passed unchanged to
 * provideInstance, which does all the work and can be called without a factory object. The two
 * network services are not kept as fields here; they reach the view model only as arguments to
 * initNetworkInjector.
 */
package com.renlavel.on.velrito;

import androidx.lifecycle.Lifecycle;

import com.renlavel.on.base.viewmodel.BaseViewModel_MembersInjector;
import app.di2.AppLaunchState;
import com.renlavel.on.internal.di.module.ServiceEntranceCode;
import app.di2.LoginManager;
import network.NetworkModule;
import app.network.api.VelriToApi;
import com.renlavel.on.retrofit.service.MainRequestService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new VelriToViewModel on every get() call. Nothing is cached here, so every call asks
 * each provider again.
 */
public final class VelriToViewModel_Factory implements Factory<VelriToViewModel> {
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<LoginManager> userSessionProvider;

  private final Provider<AppLaunchState> mainPropertyProvider;

  private final Provider<ServiceEntranceCode> serviceEntranceCodeProvider;

  private final Provider<NetworkModule> mainNoticeCheckNetworkModuleProvider;

  private final Provider<MainRequestService> mainRequestServiceProvider;

  /**
   * The field name and its type do not match. Its VelriToApi value becomes the second argument of
   * initNetworkInjector, so wire it by type, not by name.
   */
  private final Provider<VelriToApi> mainBffRequestServiceProvider;

  public VelriToViewModel_Factory(Provider<Lifecycle> lifecycleProvider,
      Provider<LoginManager> userSessionProvider, Provider<AppLaunchState> mainPropertyProvider,
      Provider<ServiceEntranceCode> serviceEntranceCodeProvider,
      Provider<NetworkModule> mainNoticeCheckNetworkModuleProvider,
      Provider<MainRequestService> mainRequestServiceProvider,
      Provider<VelriToApi> mainBffRequestServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userSessionProvider = userSessionProvider;
    this.mainPropertyProvider = mainPropertyProvider;
    this.serviceEntranceCodeProvider = serviceEntranceCodeProvider;
    this.mainNoticeCheckNetworkModuleProvider = mainNoticeCheckNetworkModuleProvider;
    this.mainRequestServiceProvider = mainRequestServiceProvider;
    this.mainBffRequestServiceProvider = mainBffRequestServiceProvider;
  }

  @Override
  public VelriToViewModel get() {
    // Only forwards the stored providers. A caller that holds the providers but no factory gets
    // the same result by calling provideInstance directly.
    return provideInstance(lifecycleProvider, userSessionProvider, mainPropertyProvider, serviceEntranceCodeProvider, mainNoticeCheckNetworkModuleProvider, mainRequestServiceProvider, mainBffRequestServiceProvider);
  }

  /**
   * Must stay in step with VelriToViewModel_MembersInjector.injectMembers, with the same members
   * in the same order. All fields are set before initNetworkInjector runs, so that method can read
   * userSession, mainProperty and the others.
   */
  public static VelriToViewModel provideInstance(Provider<Lifecycle> lifecycleProvider,
      Provider<LoginManager> userSessionProvider, Provider<AppLaunchState> mainPropertyProvider,
      Provider<ServiceEntranceCode> serviceEntranceCodeProvider,
      Provider<NetworkModule> mainNoticeCheckNetworkModuleProvider,
      Provider<MainRequestService> mainRequestServiceProvider,
      Provider<VelriToApi> mainBffRequestServiceProvider) {
    VelriToViewModel instance = new VelriToViewModel();
    // lifecycle is a base view model member, so its setter comes from
    // BaseViewModel_MembersInjector. It is written first, before any VelriToViewModel field.
    BaseViewModel_MembersInjector.injectLifecycle(instance, lifecycleProvider.get());
    VelriToViewModel_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    VelriToViewModel_MembersInjector.injectMainProperty(instance, mainPropertyProvider.get());
    VelriToViewModel_MembersInjector.injectServiceEntranceCode(instance, serviceEntranceCodeProvider.get());
    VelriToViewModel_MembersInjector.injectMainNoticeCheckNetworkModule(instance, mainNoticeCheckNetworkModuleProvider.get());
    // Java evaluates arguments left to right, so mainRequestServiceProvider is queried before
    // mainBffRequestServiceProvider. If either get() or initNetworkInjector throws, the partly
    // filled instance is dropped and the exception reaches the caller.
    VelriToViewModel_MembersInjector.injectInitNetworkInjector(instance, mainRequestServiceProvider.get(), mainBffRequestServiceProvider.get());
    return instance;
  }

  public static VelriToViewModel_Factory create(Provider<Lifecycle> lifecycleProvider,
      Provider<LoginManager> userSessionProvider, Provider<AppLaunchState> mainPropertyProvider,
      Provider<ServiceEntranceCode> serviceEntranceCodeProvider,
      Provider<NetworkModule> mainNoticeCheckNetworkModuleProvider,
      Provider<MainRequestService> mainRequestServiceProvider,
      Provider<VelriToApi> mainBffRequestServiceProvider) {
    return new VelriToViewModel_Factory(lifecycleProvider, userSessionProvider, mainPropertyProvider, serviceEntranceCodeProvider, mainNoticeCheckNetworkModuleProvider, mainRequestServiceProvider, mainBffRequestServiceProvider);
  }

  /**
   * Returns a bare object. None of the injection steps run, so lifecycle, userSession and the rest
   * are not set here and initNetworkInjector is not called.
   */
  public static VelriToViewModel newVelriToViewModel() {
    return new VelriToViewModel();
  }
}

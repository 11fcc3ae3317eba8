/*
 * Fills the dependencies of a VelriToViewModel that already exists, drawing one value from each of
 * seven providers on every injectMembers call. Five values are stored as fields through public
 * static setters. The last two are not stored by this class; they are passed into the view model's
 * initNetworkInjector method. VelriToViewModel_Factory calls these same setters when it builds an
 * instance, so changing a setter's name or parameters affects both classes.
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills an existing VelriToViewModel. VelriToViewModel_Factory.provideInstance repeats this same
 * sequence, so a change to one belongs in the other.
 */
public final class VelriToViewModel_MembersInjector implements MembersInjector<VelriToViewModel> {
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<LoginManager> userSessionProvider;

  private final Provider<AppLaunchState> mainPropertyProvider;

  private final Provider<ServiceEntranceCode> serviceEntranceCodeProvider;

  private final Provider<NetworkModule> mainNoticeCheckNetworkModuleProvider;

  /**
   * The value from this provider and the next one is passed straight to initNetworkInjector and is
   * not stored as a field here.
   */
  private final Provider<MainRequestService> mainRequestServiceProvider;

  private final Provider<VelriToApi> mainBffRequestServiceProvider;

  public VelriToViewModel_MembersInjector(Provider<Lifecycle> lifecycleProvider,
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

  public static MembersInjector<VelriToViewModel> create(Provider<Lifecycle> lifecycleProvider,
      Provider<LoginManager> userSessionProvider, Provider<AppLaunchState> mainPropertyProvider,
      Provider<ServiceEntranceCode> serviceEntranceCodeProvider,
      Provider<NetworkModule> mainNoticeCheckNetworkModuleProvider,
      Provider<MainRequestService> mainRequestServiceProvider,
      Provider<VelriToApi> mainBffRequestServiceProvider) {
    return new VelriToViewModel_MembersInjector(lifecycleProvider, userSessionProvider, mainPropertyProvider, serviceEntranceCodeProvider, mainNoticeCheckNetworkModuleProvider, mainRequestServiceProvider, mainBffRequestServiceProvider);
  }

  @Override
  public void injectMembers(VelriToViewModel instance) {
    // Order is base lifecycle, then four subclass fields, then initNetworkInjector last. Calling
    // injectMembers a second time overwrites every field and runs initNetworkInjector again with
    // whatever the providers return on that call.
    BaseViewModel_MembersInjector.injectLifecycle(instance, lifecycleProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectMainProperty(instance, mainPropertyProvider.get());
    injectServiceEntranceCode(instance, serviceEntranceCodeProvider.get());
    // A provider that throws stops injection at that step. The earlier fields keep their new
    // values and initNetworkInjector does not run.
    injectMainNoticeCheckNetworkModule(instance, mainNoticeCheckNetworkModuleProvider.get());
    injectInitNetworkInjector(instance, mainRequestServiceProvider.get(), mainBffRequestServiceProvider.get());
  }

  /**
   * Direct assignment with no check: a null userSession is stored as null. The three setters after
   * this one work the same way.
   */
  public static void injectUserSession(VelriToViewModel instance, LoginManager userSession) {
    instance.userSession = userSession;
  }

  public static void injectMainProperty(VelriToViewModel instance, AppLaunchState mainProperty) {
    instance.mainProperty = mainProperty;
  }

  public static void injectServiceEntranceCode(VelriToViewModel instance,
      ServiceEntranceCode serviceEntranceCode) {
    instance.serviceEntranceCode = serviceEntranceCode;
  }

  public static void injectMainNoticeCheckNetworkModule(VelriToViewModel instance,
      NetworkModule mainNoticeCheckNetworkModule) {
    instance.mainNoticeCheckNetworkModule = mainNoticeCheckNetworkModule;
  }

  /**
   * Unlike the other setters, this calls a method on the instance instead of assigning a field.
   * Any work initNetworkInjector does, and any exception it throws, happens during injection.
   */
  public static void injectInitNetworkInjector(VelriToViewModel instance,
      MainRequestService mainRequestService, VelriToApi mainBffRequestService) {
    instance.initNetworkInjector(mainRequestService, mainBffRequestService);
  }
}

/*
 * Dagger factory for RecentProductImageViewModel: each get builds a new view model through the
 * static newInstance, which pulls a LoginManager and a VelriToApi from the stored providers and
 * sets them via ViewModelInjector. Nothing is cached, so two get calls give two distinct
 * instances.
 */
package app.webview;

import app.di2.LoginManager;

import app.network.api.VelriToApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory<RecentProductImageViewModel> {
  public final Provider<LoginManager> loginManagerProvider;

  public final Provider<VelriToApi> velriToApiProvider;

  public ViewModelFactory(Provider<LoginManager> loginManagerProvider,
      Provider<VelriToApi> velriToApiProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.velriToApiProvider = velriToApiProvider;
  }

  @Override
  public RecentProductImageViewModel get() {
    return newInstance(loginManagerProvider, velriToApiProvider);
  }

  public static ViewModelFactory create(Provider<LoginManager> loginManagerProvider,
      Provider<VelriToApi> velriToApiProvider) {
    // Only wraps the constructor; the providers are stored, not called, until get runs.
    return new ViewModelFactory(loginManagerProvider, velriToApiProvider);
  }

  public static RecentProductImageViewModel newInstance(Provider<LoginManager> loginManagerProvider,
      Provider<VelriToApi> velriToApiProvider) {
    // Both providers are resolved again on each construction, the login manager first and then the
    // API.
    RecentProductImageViewModel instance = new RecentProductImageViewModel();
    ViewModelInjector.injectUserSession(instance, loginManagerProvider.get());
    ViewModelInjector.injectMainBffRequestService(instance, velriToApiProvider.get());
    // The view model is returned only after both dependencies are set.
    return instance;
  }
}

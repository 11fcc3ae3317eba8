package app.webview;

import app.di2.LoginManager;

import app.network.api.VelriToApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds RecentProductImageViewModel from two providers.
 */
public final class ViewModelFactory implements Factory<RecentProductImageViewModel> {
  public final Provider<LoginManager> repositoryProvider;

  public final Provider<VelriToApi> bridgeProvider;

  public ViewModelFactory(Provider<LoginManager> repositoryProvider,
      Provider<VelriToApi> bridgeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.bridgeProvider = bridgeProvider;
  }

  @Override
  public RecentProductImageViewModel get() {
    // Every get() creates a new view model, and nothing is cached.
    return newInstance(repositoryProvider, bridgeProvider);
  }

  public static ViewModelFactory create(Provider<LoginManager> repositoryProvider,
      Provider<VelriToApi> bridgeProvider) {
    return new ViewModelFactory(repositoryProvider, bridgeProvider);
  }

  public static RecentProductImageViewModel newInstance(Provider<LoginManager> repositoryProvider,
      Provider<VelriToApi> bridgeProvider) {
    // Both providers are resolved again on each construction, the repository first and then the
    // bridge.
    RecentProductImageViewModel instance = new RecentProductImageViewModel();
    ViewModelInjector.injectRepository(instance, repositoryProvider.get());
    ViewModelInjector.injectBridge(instance, bridgeProvider.get());
    return instance;
  }
}

package app.webview;

import app.di2.LoginManager;

import app.network.api.VelriToApi;

import dagger.MembersInjector;

public abstract class ViewModelInjector implements MembersInjector<RecentProductImageViewModel> {
  public static void injectRepository(RecentProductImageViewModel instance,
      LoginManager repository) {
    instance.userSession = repository;
  }

  public static void injectBridge(RecentProductImageViewModel instance, VelriToApi bridge) {
    // The bridge is set through setMainBffRequestService, while the repository is written directly
    // to its field.
    instance.setMainBffRequestService(bridge);
  }
}

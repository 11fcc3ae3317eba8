package app.webview;

import app.di2.LoginManager;

import app.network.api.VelriToApi;

import dagger.MembersInjector;

public abstract class ViewModelInjector implements MembersInjector<RecentProductImageViewModel> {
  public static void injectUserSession(RecentProductImageViewModel instance,
      LoginManager userSession) {
    instance.userSession = userSession;
  }

  public static void injectMainBffRequestService(RecentProductImageViewModel instance,
      VelriToApi mainBffRequestService) {
    // The API is set through setMainBffRequestService, while the login manager is written directly
    // to its field.
    instance.setMainBffRequestService(mainBffRequestService);
  }
}

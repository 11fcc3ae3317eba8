package app.main.viewmodel;

import dagger.MembersInjector;

import app.network.api.VelriToApi;
import com.renlavel.on.main.viewmodel.MallPopupViewModel;
import app.di2.LoginManager;

/**
 * Static setters for mainBffRequestService and userSession, reused by the factories for MainViewModel
 * and ConfigViewModel as well.
 */
public abstract class BasicViewModelInjector implements MembersInjector<MallPopupViewModel> {
    public static void injectMainBffRequestService(MallPopupViewModel mallPopupViewModel, VelriToApi bffApi) {
        mallPopupViewModel.mainBffRequestService = bffApi;
    }

    public static void injectUserSession(MallPopupViewModel mallPopupViewModel, LoginManager loginManager) {
        mallPopupViewModel.userSession = loginManager;
    }
}

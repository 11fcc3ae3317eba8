/*
 * Builds a MallPopupViewModel for Dagger by field injection. The no-argument constructor runs
 * first, and then BasicViewModelInjector writes the VelriToApi and the LoginManager into it. get()
 * resolves both providers on every call, so it returns a new view model each time. create only
 * wraps the providers and resolves nothing.
 */
package app.main.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.network.api.VelriToApi;
import com.renlavel.on.main.viewmodel.MallPopupViewModel;
import app.di2.LoginManager;

public final class BasicViewModelFactory implements Factory<MallPopupViewModel> {
    public final Provider<VelriToApi> velriToApiProvider;
    public final Provider<LoginManager> loginManagerProvider;

    public BasicViewModelFactory(Provider<VelriToApi> velriToApiProvider, Provider<LoginManager> loginManagerProvider) {
        this.velriToApiProvider = velriToApiProvider;
        this.loginManagerProvider = loginManagerProvider;
    }

    @Override
    public MallPopupViewModel get() {
        return newInstance(this.velriToApiProvider, this.loginManagerProvider);
    }

    public static BasicViewModelFactory create(Provider<VelriToApi> velriToApiProvider, Provider<LoginManager> loginManagerProvider) {
        return new BasicViewModelFactory(velriToApiProvider, loginManagerProvider);
    }

    public static MallPopupViewModel newInstance(Provider<VelriToApi> velriToApiProvider, Provider<LoginManager> loginManagerProvider) {
        // The providers resolve here, VelriToApi before LoginManager. If either one throws, the
        // instance is dropped, because it is returned only after both writes.
        MallPopupViewModel instance = new MallPopupViewModel();
        BasicViewModelInjector.injectMainBffRequestService(instance, velriToApiProvider.get());
        BasicViewModelInjector.injectUserSession(instance, loginManagerProvider.get());
        return instance;
    }
}

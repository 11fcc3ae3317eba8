/*
 * Builds ObreToViewModel instances for Dagger from six providers. The constructor or create stores
 * the providers. get forwards them to the static newInstance, which constructs the view model with
 * its no-argument constructor and then resolves each provider and passes the value to the matching
 * ObreToMembersInjector method. Injection runs in a fixed order ending with the BFF API, so the
 * other five dependencies are already in place by that last call.
 */
package app.obreto;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di2.DibsTracker;
import app.di2.LoginManager;
import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.StringProvider;
import app.network.api.VelriToApi;

/**
 * Builds a new ObreToViewModel on every get(). Nothing is cached, so each call also calls get()
 * once on all six providers.
 */
public final class ObreToFactory implements Factory<ObreToViewModel> {

    /**
     * Only providers are stored; their values are resolved later, inside newInstance, on each
     * get().
     */
    public final Provider<LoginManager> loginManagerProvider;

    public final Provider<AppLaunchState> appLaunchStateProvider;

    public final Provider<ConfigPrefStore> configPrefStoreProvider;

    public final Provider<DibsTracker> dibsTrackerProvider;

    public final Provider<StringProvider> stringProviderProvider;

    public final Provider<VelriToApi> velriToApiProvider;


    /**
     * No null checks here: a null provider surfaces later as a NullPointerException when
     * newInstance calls get() on it.
     */
    public ObreToFactory(Provider<LoginManager> loginManagerProvider, Provider<AppLaunchState> appLaunchStateProvider, Provider<ConfigPrefStore> configPrefStoreProvider, Provider<DibsTracker> dibsTrackerProvider, Provider<StringProvider> stringProviderProvider, Provider<VelriToApi> velriToApiProvider) {
        this.loginManagerProvider = loginManagerProvider;
        this.appLaunchStateProvider = appLaunchStateProvider;
        this.configPrefStoreProvider = configPrefStoreProvider;
        this.dibsTrackerProvider = dibsTrackerProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.velriToApiProvider = velriToApiProvider;
    }

    /**
     * Static counterpart of the constructor; each call returns a new factory.
     */
    public static ObreToFactory create(Provider<LoginManager> loginManagerProvider, Provider<AppLaunchState> appLaunchStateProvider, Provider<ConfigPrefStore> configPrefStoreProvider, Provider<DibsTracker> dibsTrackerProvider, Provider<StringProvider> stringProviderProvider, Provider<VelriToApi> velriToApiProvider) {
        return new ObreToFactory(loginManagerProvider, appLaunchStateProvider, configPrefStoreProvider, dibsTrackerProvider, stringProviderProvider, velriToApiProvider);
    }

    /**
     * Fields are filled only after the no-argument constructor returns, so the constructor cannot
     * rely on them.
     */
    public static ObreToViewModel newInstance(Provider<LoginManager> loginManagerProvider, Provider<AppLaunchState> appLaunchStateProvider, Provider<ConfigPrefStore> configPrefStoreProvider, Provider<DibsTracker> dibsTrackerProvider, Provider<StringProvider> stringProviderProvider, Provider<VelriToApi> velriToApiProvider) {
        ObreToViewModel viewModel = new ObreToViewModel();
        // Each provider is resolved just before its own injection; if one throws, the exception
        // leaves newInstance and the partly filled view model is dropped.
        ObreToMembersInjector.injectLoginManager(viewModel, loginManagerProvider.get());
        ObreToMembersInjector.injectAppLaunchState(viewModel, appLaunchStateProvider.get());
        ObreToMembersInjector.injectConfigPrefStore(viewModel, configPrefStoreProvider.get());
        ObreToMembersInjector.injectDibsTracker(viewModel, dibsTrackerProvider.get());
        ObreToMembersInjector.injectStringResProvider(viewModel, stringProviderProvider.get());
        // The BFF API is set through a setter; the other five are written as fields.
        ObreToMembersInjector.injectMainBffRequestService(viewModel, velriToApiProvider.get());
        return viewModel;
    }

    @Override
    public ObreToViewModel get() {
        // newInstance is static and takes the providers as arguments, so it can also build a view
        // model without a factory instance.
        return newInstance(this.loginManagerProvider, this.appLaunchStateProvider, this.configPrefStoreProvider, this.dibsTrackerProvider, this.stringProviderProvider, this.velriToApiProvider);
    }
}

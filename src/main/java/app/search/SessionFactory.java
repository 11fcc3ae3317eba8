/*
 * Dagger factory for the search view model, storing three providers, two of them for the same
 * NetworkModule type. Each get builds a new view model and injects the first provider's module
 * into networkModule and the second's into adNetworkModule. The login manager is injected last.
 */
package app.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di2.LoginManager;

import network.NetworkModule;

public final class SessionFactory implements Factory<SearchViewModel> {
    public final Provider<NetworkModule> firstProvider;
    /**
     * Has the same type as firstProvider, so passing the two in swapped order still compiles but
     * puts each module into the other field. Only the constructor position decides which is which.
     */
    public final Provider<NetworkModule> secondProvider;
    public final Provider<LoginManager> thirdProvider;

    public SessionFactory(Provider<NetworkModule> networkModuleProvider, Provider<NetworkModule> adNetworkModuleProvider, Provider<LoginManager> systemPropertyProvider) {
        this.firstProvider = networkModuleProvider;
        this.secondProvider = adNetworkModuleProvider;
        this.thirdProvider = systemPropertyProvider;
    }

    public static SessionFactory create(Provider<NetworkModule> networkModuleProvider, Provider<NetworkModule> adNetworkModuleProvider, Provider<LoginManager> systemPropertyProvider) {
        return new SessionFactory(networkModuleProvider, adNetworkModuleProvider, systemPropertyProvider);
    }

    public static SearchViewModel newInstance(Provider<NetworkModule> networkModuleProvider, Provider<NetworkModule> adNetworkModuleProvider, Provider<LoginManager> systemPropertyProvider) {
        SearchViewModel instance = new SearchViewModel();
        // Follows constructor order: the first provider feeds networkModule, the second
        // adNetworkModule, and the third userSession.
        SessionMembersInjector.injectNetworkModule(instance, networkModuleProvider.get());
        SessionMembersInjector.injectAdNetworkModule(instance, adNetworkModuleProvider.get());
        SessionMembersInjector.injectUserSession(instance, systemPropertyProvider.get());
        return instance;
    }

    @Override // javax.inject.Provider
    public SearchViewModel get() {
        return newInstance(this.firstProvider, this.secondProvider, this.thirdProvider);
    }
}

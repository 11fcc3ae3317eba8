/*
 * Static setters for the search view model's three fields. The two NetworkModule setters take the
 * same type, so only the method chosen decides which field gets a module. Nulls are stored without
 * a check.
 */
package app.search;

import dagger.MembersInjector;

import app.di2.LoginManager;

import network.NetworkModule;

public abstract class SessionMembersInjector implements MembersInjector<SearchViewModel> {
    public static void injectAdNetworkModule(SearchViewModel instance, NetworkModule bffLotteOn) {
        instance.adNetworkModule = bffLotteOn;
    }

    public static void injectNetworkModule(SearchViewModel instance, NetworkModule apiLotteOn) {
        instance.networkModule = apiLotteOn;
    }

    public static void injectUserSession(SearchViewModel instance, LoginManager userSession) {
        instance.userSession = userSession;
    }
}

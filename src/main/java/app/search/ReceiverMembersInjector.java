/*
 * Static setters for four fields of the search main fragment: search config, launch state, login
 * session and view model factory. Each assigns its own field directly with no check. Calls can
 * therefore come in any order, and a null is stored as given.
 */
package app.search;

import dagger.MembersInjector;

import params.ViewHolderParams;

import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.LoginManager;

public abstract class ReceiverMembersInjector implements MembersInjector<SearchMainFragment> {
    public static void injectSearchConfig(SearchMainFragment instance, ConfigPrefStore searchConfig) {
        instance.searchConfig = searchConfig;
    }

    public static void injectMainProperty(SearchMainFragment instance, AppLaunchState mainProperty) {
        instance.mainProperty = mainProperty;
    }

    public static void injectUserSession(SearchMainFragment instance, LoginManager userSession) {
        instance.userSession = userSession;
    }

    public static void injectViewModelFactory(SearchMainFragment instance, ViewHolderParams viewModelProviderFactory) {
        instance.viewModelFactory = viewModelProviderFactory;
    }
}

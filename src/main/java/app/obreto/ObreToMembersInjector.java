/*
 * Static helpers that place each dependency into an ObreToViewModel; ObreToFactory.newInstance
 * calls all six right after construction. The five field writers store whatever they are given,
 * including null, so those fields must stay reachable from app.obreto.
 */
package app.obreto;

import dagger.MembersInjector;

import app.di2.DibsTracker;
import app.di2.LoginManager;
import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.StringProvider;
import app.network.api.VelriToApi;

/**
 * Each method writes one view model field.
 */
public abstract class ObreToMembersInjector implements MembersInjector<ObreToViewModel> {

    public static void injectAppLaunchState(ObreToViewModel instance, AppLaunchState appLaunchState) {
        instance.appLaunchState = appLaunchState;
    }

    /**
     * newInstance makes this call last, so the setter runs with the other five fields already set.
     */
    public static void injectMainBffRequestService(ObreToViewModel instance, VelriToApi mainBffRequestService) {
        instance.setMainBffRequestService(mainBffRequestService);
    }

    public static void injectLoginManager(ObreToViewModel instance, LoginManager loginManager) {
        instance.loginManager = loginManager;
    }

    public static void injectStringResProvider(ObreToViewModel instance, StringProvider stringResProvider) {
        instance.stringResProvider = stringResProvider;
    }

    public static void injectDibsTracker(ObreToViewModel instance, DibsTracker dibsTracker) {
        instance.dibsTracker = dibsTracker;
    }

    public static void injectConfigPrefStore(ObreToViewModel instance, ConfigPrefStore configPrefStore) {
        instance.configPrefStore = configPrefStore;
    }
}

/*
 * Static setters for the members injector to fill two RegBioAuthActivity fields; each only assigns
 * its argument with no null check, so the activity sees these values only after the calls have
 * run.
 */
package app.webview;

import app.di2.ConfigPrefStore;
import app.di2.LoginManager;

import com.renlavel.on.webview.RegBioAuthActivity;

import dagger.MembersInjector;

/**
 * Writes each dependency straight into a RegBioAuthActivity field: userSession and
 * configValue.
 */
public abstract class RegBioAuthActivityInjector implements MembersInjector<RegBioAuthActivity> {

    public static void injectUserSession(RegBioAuthActivity activity, LoginManager loginManager) {
        activity.userSession = loginManager;
    }

    public static void injectConfigValue(RegBioAuthActivity activity, ConfigPrefStore configPrefStore) {
        activity.configValue = configPrefStore;
    }
}

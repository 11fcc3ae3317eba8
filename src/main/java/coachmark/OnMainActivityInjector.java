/*
 * Static helpers that assign the main activity's six injected dependencies to their fields.
 * Alongside the launch state, config store, ViewHolderParams, login manager and MallTypeChecker, a
 * UserEventPoster is set as well. Each call overwrites the field, so the last value given wins.
 */
package coachmark;

import com.renlavel.on.main.activity.OnMainActivity;

import dagger.MembersInjector;

import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.LoginManager;
import cart.quick.MallTypeChecker;
import moloco.UserEventPoster;
import params.ViewHolderParams;

public abstract class OnMainActivityInjector implements MembersInjector<OnMainActivity> {

    public static void injectMainProperty(OnMainActivity onMainActivity, AppLaunchState mainProperty) {
        onMainActivity.mainProperty = mainProperty;
    }

    public static void injectConfigValue(OnMainActivity onMainActivity, ConfigPrefStore configValue) {
        onMainActivity.configValue = configValue;
    }

    public static void injectViewModelFactory(OnMainActivity onMainActivity, ViewHolderParams viewModelFactory) {
        onMainActivity.viewModelFactory = viewModelFactory;
    }

    /**
     * The UserEventPoster is stored as given, under this activity's own field name.
     */
    public static void injectMolocoManager(OnMainActivity onMainActivity, UserEventPoster molocoManager) {
        onMainActivity.molocoManager = molocoManager;
    }

    /**
     * The LoginManager is stored in userSession, as in the other activity helpers.
     */
    public static void injectUserSession(OnMainActivity onMainActivity, LoginManager userSession) {
        onMainActivity.userSession = userSession;
    }

    public static void injectMallHelper(OnMainActivity onMainActivity, MallTypeChecker mallHelper) {
        onMainActivity.mallHelper = mallHelper;
    }
}

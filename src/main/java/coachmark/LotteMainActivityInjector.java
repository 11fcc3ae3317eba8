/*
 * Static helpers that assign each injected dependency of the main activity to its field. These are
 * the launch state, config store, ViewHolderParams, login manager and MallTypeChecker. Each call
 * overwrites the field with the given reference, so repeated calls keep the last value.
 */
package coachmark;

import com.renlavel.on.main.activity.LotteMainActivity;

import dagger.MembersInjector;

import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.LoginManager;
import cart.quick.MallTypeChecker;
import params.ViewHolderParams;

public abstract class LotteMainActivityInjector implements MembersInjector<LotteMainActivity> {

    public static void injectMainProperty(LotteMainActivity lotteMainActivity, AppLaunchState mainProperty) {
        lotteMainActivity.mainProperty = mainProperty;
    }

    public static void injectConfigValue(LotteMainActivity lotteMainActivity, ConfigPrefStore configValue) {
        lotteMainActivity.configValue = configValue;
    }

    /**
     * The ViewHolderParams is stored in the field named viewModelFactory.
     */
    public static void injectViewModelFactory(LotteMainActivity lotteMainActivity, ViewHolderParams viewModelFactory) {
        lotteMainActivity.viewModelFactory = viewModelFactory;
    }

    /**
     * The LoginManager is stored under the name userSession.
     */
    public static void injectUserSession(LotteMainActivity lotteMainActivity, LoginManager userSession) {
        lotteMainActivity.userSession = userSession;
    }

    public static void injectMallHelper(LotteMainActivity lotteMainActivity, MallTypeChecker mallHelper) {
        lotteMainActivity.mallHelper = mallHelper;
    }
}

/*
 * Static helpers that set the side menu activity's injected launch state, config store, login
 * manager and MallTypeChecker. Each call overwrites the field's current reference.
 */
package coachmark;

import com.renlavel.on.main.activity.SideMenuActivity;

import dagger.MembersInjector;

import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.LoginManager;
import cart.quick.MallTypeChecker;

public abstract class SideMenuActivityInjector implements MembersInjector<SideMenuActivity> {

    public static void injectMainProperty(SideMenuActivity sideMenuActivity, AppLaunchState mainProperty) {
        sideMenuActivity.mainProperty = mainProperty;
    }

    /**
     * Unlike the other activity helpers, the ConfigPrefStore is stored in menuState rather than
     * configValue.
     */
    public static void injectMenuState(SideMenuActivity sideMenuActivity, ConfigPrefStore menuState) {
        sideMenuActivity.menuState = menuState;
    }

    public static void injectUserSession(SideMenuActivity sideMenuActivity, LoginManager userSession) {
        sideMenuActivity.userSession = userSession;
    }

    public static void injectMallHelper(SideMenuActivity sideMenuActivity, MallTypeChecker mallHelper) {
        sideMenuActivity.mallHelper = mallHelper;
    }
}

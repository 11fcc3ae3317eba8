/*
 * Static helpers that fill the category activity's injected fields: launch state, config store,
 * login manager and MallTypeChecker. Unlike the main activity's helpers, there is no
 * ViewHolderParams to set. Each call replaces the field's current reference.
 */
package coachmark;

import com.renlavel.on.main.activity.LotteOnCategoryActivity;

import dagger.MembersInjector;

import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.LoginManager;
import cart.quick.MallTypeChecker;

public abstract class LotteOnCategoryActivityInjector implements MembersInjector<LotteOnCategoryActivity> {

    public static void injectMainProperty(LotteOnCategoryActivity lotteOnCategoryActivity, AppLaunchState mainProperty) {
        lotteOnCategoryActivity.mainProperty = mainProperty;
    }

    public static void injectConfigValue(LotteOnCategoryActivity lotteOnCategoryActivity, ConfigPrefStore configValue) {
        lotteOnCategoryActivity.configValue = configValue;
    }

    /**
     * The LoginManager goes into the field named userSession.
     */
    public static void injectUserSession(LotteOnCategoryActivity lotteOnCategoryActivity, LoginManager userSession) {
        lotteOnCategoryActivity.userSession = userSession;
    }

    public static void injectMallHelper(LotteOnCategoryActivity lotteOnCategoryActivity, MallTypeChecker mallHelper) {
        lotteOnCategoryActivity.mallHelper = mallHelper;
    }
}

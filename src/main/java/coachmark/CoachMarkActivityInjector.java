/*
 * Static helpers that write the coach mark activity's injected launch state and config store into
 * its fields. Each call overwrites the current value.
 */
package coachmark;

import com.renlavel.on.main.activity.CoachMarkActivity;

import dagger.MembersInjector;

import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;

public abstract class CoachMarkActivityInjector implements MembersInjector<CoachMarkActivity> {

    public static void injectMainProperty(CoachMarkActivity coachMarkActivity, AppLaunchState mainProperty) {
        coachMarkActivity.mainProperty = mainProperty;
    }

    public static void injectConfigValue(CoachMarkActivity coachMarkActivity, ConfigPrefStore configValue) {
        coachMarkActivity.configValue = configValue;
    }
}

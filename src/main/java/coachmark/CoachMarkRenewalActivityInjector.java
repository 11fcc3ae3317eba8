/*
 * A single static helper that stores the injected launch state in the renewal activity's
 * mainProperty field, replacing any earlier value.
 */
package coachmark;

import com.renlavel.on.main.activity.CoachMarkRenewalActivity;

import dagger.MembersInjector;

import app.di2.AppLaunchState;

public abstract class CoachMarkRenewalActivityInjector implements MembersInjector<CoachMarkRenewalActivity> {

    public static void injectMainProperty(CoachMarkRenewalActivity coachMarkRenewalActivity, AppLaunchState mainProperty) {
        coachMarkRenewalActivity.mainProperty = mainProperty;
    }
}

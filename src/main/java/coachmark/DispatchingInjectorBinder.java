/*
 * A static helper that stores the given DispatchingAndroidInjector in the activity's
 * androidxFragmentInjector field, overwriting any earlier one.
 */
package coachmark;

import com.renlavel.on.main.activity.BaseInjectActivity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class DispatchingInjectorBinder implements MembersInjector<BaseInjectActivity> {

    public static void injectAndroidxFragmentInjector(BaseInjectActivity baseInjectActivity, DispatchingAndroidInjector dispatchingAndroidInjector) {
        baseInjectActivity.androidxFragmentInjector = dispatchingAndroidInjector;
    }
}

/*
 * Static helpers that write each injected dependency of the splash activity straight into its
 * matching field. Each call overwrites the field with the given reference, so calling one twice
 * keeps the last value.
 */
package app.splash.di;

import com.renlavel.on.splash.LotteSplashActivity;

import dagger.MembersInjector;

import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.DibsTracker;
import cart.quick.MallTypeChecker;
import params.ViewHolderParams;

public abstract class LotteSplashActivityInjector implements MembersInjector<LotteSplashActivity> {

    public static void injectMainProperty(LotteSplashActivity lotteSplashActivity, AppLaunchState mainProperty) {
        lotteSplashActivity.mainProperty = mainProperty;
    }

    public static void injectConfigValue(LotteSplashActivity lotteSplashActivity, ConfigPrefStore configValue) {
        lotteSplashActivity.configValue = configValue;
    }

    /**
     * The ViewHolderParams argument is stored in the field named viewModelFactory.
     */
    public static void injectViewModelFactory(LotteSplashActivity lotteSplashActivity, ViewHolderParams viewModelFactory) {
        lotteSplashActivity.viewModelFactory = viewModelFactory;
    }

    public static void injectServiceEntrance(LotteSplashActivity lotteSplashActivity, DibsTracker serviceEntrance) {
        lotteSplashActivity.serviceEntrance = serviceEntrance;
    }

    /**
     * The MallTypeChecker is stored as given, with no null check.
     */
    public static void injectMallHelper(LotteSplashActivity lotteSplashActivity, MallTypeChecker mallHelper) {
        lotteSplashActivity.mallHelper = mallHelper;
    }
}

/*
 * Static setters that member injection calls to fill an AllViewPopupFragment. Each method writes
 * one dependency straight into a fragment field whose name differs from the dependency's type.
 * Because this class lives in another package, those fields must stay public.
 */
package app.lotte.product;

import com.renlavel.on.main.allviewpopup.AllViewPopupFragment;

import dagger.MembersInjector;

import app.di2.AppLaunchState;
import app.di2.LoginManager;

import params.ViewHolderParams;

public abstract class AllViewPopupInjector implements MembersInjector<AllViewPopupFragment> {
    public static void injectAppLaunchState(AllViewPopupFragment allViewPopupFragment, AppLaunchState appLaunchState) {
        // AppLaunchState is stored in mainProperty, so search by that field name, not by the type.
        allViewPopupFragment.mainProperty = appLaunchState;
    }

    public static void injectLoginManager(AllViewPopupFragment allViewPopupFragment, LoginManager loginManager) {
        allViewPopupFragment.userSession = loginManager;
    }

    public static void injectViewHolderParams(AllViewPopupFragment allViewPopupFragment, ViewHolderParams viewHolderParams) {
        allViewPopupFragment.viewModelFactory = viewHolderParams;
    }
}

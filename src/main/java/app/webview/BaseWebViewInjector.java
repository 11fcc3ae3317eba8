package app.webview;

import app.di2.ConfigPrefStore;
import app.di2.LoginManager;
import app.di2.AppLaunchState;

import app.network.api.VelriToApi;

import app.permission.PermissionManager;

import com.renlavel.on.webview.BaseWebViewActivity;

import dagger.MembersInjector;

import params.ViewHolderParams;

/**
 * Each method stores one dependency in the BaseWebViewActivity field it assigns: userSession,
 * velriToApi, mainProperty, permissionManager, configValue or viewModelFactory. Arguments are
 * not checked, so a null is stored as null.
 */
public abstract class BaseWebViewInjector implements MembersInjector<BaseWebViewActivity> {

    public static void injectUrlLoader(BaseWebViewActivity activity, LoginManager loginManager) {
        activity.userSession = loginManager;
    }

    public static void injectCookieStore(BaseWebViewActivity activity, VelriToApi velriToApi) {
        activity.velriToApi = velriToApi;
    }

    public static void injectSessionStore(BaseWebViewActivity activity, AppLaunchState sessionStore) {
        activity.mainProperty = sessionStore;
    }

    public static void injectPermissions(BaseWebViewActivity activity, PermissionManager permissionManager) {
        activity.permissionManager = permissionManager;
    }

    public static void injectAnalytics(BaseWebViewActivity activity, ConfigPrefStore configPrefStore) {
        activity.configValue = configPrefStore;
    }

    public static void injectDeepLinks(BaseWebViewActivity activity, ViewHolderParams viewHolderParams) {
        activity.viewModelFactory = viewHolderParams;
    }
}

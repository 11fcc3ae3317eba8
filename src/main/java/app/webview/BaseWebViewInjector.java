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

    public static void injectUserSession(BaseWebViewActivity activity, LoginManager loginManager) {
        activity.userSession = loginManager;
    }

    public static void injectVelriToApi(BaseWebViewActivity activity, VelriToApi velriToApi) {
        activity.velriToApi = velriToApi;
    }

    public static void injectMainProperty(BaseWebViewActivity activity, AppLaunchState mainProperty) {
        activity.mainProperty = mainProperty;
    }

    public static void injectPermissions(BaseWebViewActivity activity, PermissionManager permissionManager) {
        activity.permissionManager = permissionManager;
    }

    public static void injectConfigValue(BaseWebViewActivity activity, ConfigPrefStore configPrefStore) {
        activity.configValue = configPrefStore;
    }

    public static void injectViewModelFactory(BaseWebViewActivity activity, ViewHolderParams viewHolderParams) {
        activity.viewModelFactory = viewHolderParams;
    }
}

/*
 * Static setters that member injection calls to fill the dependency fields of LotteOnApplication,
 * one method per field. Several fields have names unrelated to their types. VelriToApi goes to
 * mainBffRequestService, DibsTracker to serviceEntranceCode, MainRepository to mallMainRepository
 * and AppLaunchState to mainProperty. Search by field name when tracing a dependency. The fields
 * must be public, because this class is in another package.
 */
package lifecycle;

import com.renlavel.on.application.LotteOnApplication;

import dagger.MembersInjector;

import app.di2.AppLaunchState;
import app.di2.ConfigPrefStore;
import app.di2.DibsTracker;
import app.di2.LoginManager;

import app.main.data.MainRepository;

import app.network.api.VelriToApi;

public abstract class ApplicationInjector implements MembersInjector<LotteOnApplication> {
    public static void injectConfigPrefStore(LotteOnApplication application, ConfigPrefStore configPrefStore) {
        application.configValue = configPrefStore;
    }

    /**
     * Although the method is named for a MyPage API, it takes a VelriToApi and stores it in
     * mainBffRequestService.
     */
    public static void injectMyPageApi(LotteOnApplication application, VelriToApi myPageApi) {
        application.mainBffRequestService = myPageApi;
    }

    public static void injectAppLaunchState(LotteOnApplication application, AppLaunchState appLaunchState) {
        application.mainProperty = appLaunchState;
    }

    public static void injectMainRepository(LotteOnApplication application, MainRepository mainRepository) {
        application.mallMainRepository = mainRepository;
    }

    public static void injectDibsTracker(LotteOnApplication application, DibsTracker dibsTracker) {
        application.serviceEntranceCode = dibsTracker;
    }

    public static void injectLoginManager(LotteOnApplication application, LoginManager loginManager) {
        application.userSession = loginManager;
    }
}

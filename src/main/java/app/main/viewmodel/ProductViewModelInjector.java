package app.main.viewmodel;

import dagger.MembersInjector;

import app.network.api.VelriToApi;
import app.di2.AppLaunchState;
import app.di2.LoginManager;

public abstract class ProductViewModelInjector implements MembersInjector<ProductViewModel> {
    /**
     * Uses the setter, unlike the other two methods here, which write public fields directly.
     */
    public static void injectConfig(ProductViewModel productViewModel, VelriToApi bffApi) {
        productViewModel.setMainBffRequestService(bffApi);
    }

    public static void injectApi(ProductViewModel productViewModel, AppLaunchState appLaunchState) {
        productViewModel.mainRequestService = appLaunchState;
    }

    public static void injectService(ProductViewModel productViewModel, LoginManager loginManager) {
        productViewModel.userSession = loginManager;
    }
}

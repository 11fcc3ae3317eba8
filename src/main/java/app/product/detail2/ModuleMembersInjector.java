/*
 * Static injection helpers for ProductDetailViewModel: the API goes through
 * initProductDetailService, while the launch state is written straight into mainProperty.
 */
package app.product.detail2;

import app.product.api.ProductApi;
import app.di2.AppLaunchState;
import dagger.MembersInjector;

public abstract class ModuleMembersInjector implements MembersInjector {
    public static void injectProductDetailService(ProductDetailViewModel viewModel, ProductApi api) {
        viewModel.initProductDetailService(api);
    }

    public static void injectMainProperty(ProductDetailViewModel viewModel, AppLaunchState appLaunchState) {
        viewModel.mainProperty = appLaunchState;
    }
}

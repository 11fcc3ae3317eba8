/*
 * Hands the API to a brand search view model through its setService setter instead of writing a
 * field.
 */
package app.inject.presenter;

import dagger.MembersInjector;

import app.network.api.VelriToApi;

public abstract class AdapterMembersInjector implements MembersInjector<BrandSearchViewModel> {
    public static void injectMainBffRequestService(BrandSearchViewModel instance, VelriToApi apiMainBffRequestServiceImpl) {
        instance.setService(apiMainBffRequestServiceImpl);
    }
}

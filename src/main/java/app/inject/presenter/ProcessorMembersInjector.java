/*
 * Hands the API to a short URL view model through its setService setter instead of a direct field
 * write.
 */
package app.inject.presenter;

import dagger.MembersInjector;

import app.network.api.VelriToApi;

public abstract class ProcessorMembersInjector implements MembersInjector<ShortUrlViewModel> {
    public static void injectMainBffRequestService(ShortUrlViewModel shortUrlViewModel, VelriToApi velriToApi) {
        shortUrlViewModel.setService(velriToApi);
    }
}

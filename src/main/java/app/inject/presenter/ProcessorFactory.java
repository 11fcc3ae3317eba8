/*
 * Dagger factory for the short URL view model. get builds one and injects the VelriToApi from the
 * stored provider through the view model's setter.
 */
package app.inject.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.network.api.VelriToApi;

public final class ProcessorFactory implements Factory<ShortUrlViewModel> {
    public final Provider<VelriToApi> velriToApiProvider;

    public ProcessorFactory(Provider<VelriToApi> provider) {
        this.velriToApiProvider = provider;
    }

    public static ProcessorFactory create(Provider<VelriToApi> provider) {
        return new ProcessorFactory(provider);
    }

    /**
     * Builds a view model with no service set and does not touch the provider.
     */
    public static ShortUrlViewModel newEmptyInstance() {
        return new ShortUrlViewModel();
    }

    /**
     * The service is set after construction, so it is not there while the constructor runs.
     */
    public static ShortUrlViewModel newInstance(Provider<VelriToApi> provider) {
        ShortUrlViewModel shortUrlViewModel = new ShortUrlViewModel();
        ProcessorMembersInjector.injectMainBffRequestService(shortUrlViewModel, provider.get());
        return shortUrlViewModel;
    }

    @Override
    public ShortUrlViewModel get() {
        return newInstance(this.velriToApiProvider);
    }
}

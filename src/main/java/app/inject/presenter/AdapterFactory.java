/*
 * Dagger factory for the brand search view model. Each get builds a new view model with the
 * no-argument constructor and then injects, through its service setter, the VelriToApi the
 * provider returns.
 */
package app.inject.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.network.api.VelriToApi;

public final class AdapterFactory implements Factory<BrandSearchViewModel> {
    public final Provider<VelriToApi> provider;

    public AdapterFactory(Provider<VelriToApi> provider) {
        this.provider = provider;
    }

    public static AdapterFactory create(Provider<VelriToApi> provider) {
        return new AdapterFactory(provider);
    }

    /**
     * The object is built first and injected after, so the service is not set while the
     * constructor runs.
     */
    public static BrandSearchViewModel newInstance(Provider<VelriToApi> provider) {
        BrandSearchViewModel instance = new BrandSearchViewModel();
        AdapterMembersInjector.injectMainBffRequestService(instance, provider.get());
        return instance;
    }

    @Override
    public BrandSearchViewModel get() {
        return newInstance(this.provider);
    }
}

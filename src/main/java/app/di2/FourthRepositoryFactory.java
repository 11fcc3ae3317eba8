/*
 * Dagger factory that builds a NetworkModule from a Retrofit and a BaseUrlInterceptor through
 * NetworkModuleFactory.provideFourthNetworkModule. get calls provideFourthRepository, which
 * resolves both providers and hands the values to proxyProvideFourthRepository for the module call
 * and the null check. contextProvider supplies the Retrofit and clientProvider the interceptor,
 * whatever their names suggest.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.NetworkModule;
import app.network.BaseUrlInterceptor;
import retrofit2.Retrofit;

public final class FourthRepositoryFactory implements Factory<NetworkModule> {
    public final NetworkModuleFactory module;

    public final Provider<Retrofit> contextProvider;

    public final Provider<BaseUrlInterceptor> clientProvider;

    public FourthRepositoryFactory(NetworkModuleFactory module,
            Provider<Retrofit> contextProvider, Provider<BaseUrlInterceptor> clientProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public NetworkModule get() {
        return provideFourthRepository(module, contextProvider, clientProvider);
    }

    public static FourthRepositoryFactory create(NetworkModuleFactory module,
            Provider<Retrofit> contextProvider, Provider<BaseUrlInterceptor> clientProvider) {
        return new FourthRepositoryFactory(module, contextProvider, clientProvider);
    }

    public static NetworkModule provideFourthRepository(NetworkModuleFactory instance,
            Provider<Retrofit> contextProvider, Provider<BaseUrlInterceptor> clientProvider) {
        // Java evaluates arguments left to right, so the Retrofit is resolved before the
        // interceptor, and both are fetched again on every call.
        return proxyProvideFourthRepository(instance, contextProvider.get(), clientProvider.get());
    }

    public static NetworkModule proxyProvideFourthRepository(NetworkModuleFactory instance,
            Retrofit context, BaseUrlInterceptor client) {
        // A null result from the module throws NullPointerException with this message instead of
        // injecting null.
        return Preconditions.checkNotNull(instance.provideFourthNetworkModule(context, client), "Cannot return null from a non-@Nullable @Provides method");
    }
}

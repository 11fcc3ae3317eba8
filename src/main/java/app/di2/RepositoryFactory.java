/*
 * Dagger factory that builds a NetworkModule from a Retrofit and a BaseUrlInterceptor through
 * NetworkModuleFactory.provideFirstNetworkModule. get passes both providers to provideRepository,
 * which resolves them and calls proxyProvideRepository for the module call and the null check. It
 * has the same shape as SecondRepositoryFactory, ThirdRepositoryFactory and
 * FourthRepositoryFactory and differs only in which NetworkModuleFactory method it calls.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.NetworkModule;
import app.network.BaseUrlInterceptor;
import retrofit2.Retrofit;

public final class RepositoryFactory implements Factory<NetworkModule> {
    public final NetworkModuleFactory module;

    /**
     * Whatever its name suggests, this provider yields the Retrofit, not a Context.
     */
    public final Provider<Retrofit> contextProvider;

    public final Provider<BaseUrlInterceptor> clientProvider;

    public RepositoryFactory(NetworkModuleFactory module,
                             Provider<Retrofit> contextProvider, Provider<BaseUrlInterceptor> clientProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public NetworkModule get() {
        return provideRepository(module, contextProvider, clientProvider);
    }

    public static RepositoryFactory create(NetworkModuleFactory module,
                                           Provider<Retrofit> contextProvider, Provider<BaseUrlInterceptor> clientProvider) {
        return new RepositoryFactory(module, contextProvider, clientProvider);
    }

    public static NetworkModule provideRepository(NetworkModuleFactory instance,
                                                  Provider<Retrofit> contextProvider, Provider<BaseUrlInterceptor> clientProvider) {
        // The Retrofit is resolved first and then the interceptor, both afresh on every call.
        return proxyProvideRepository(instance, contextProvider.get(), clientProvider.get());
    }

    public static NetworkModule proxyProvideRepository(NetworkModuleFactory instance,
                                                       Retrofit context, BaseUrlInterceptor client) {
        // provideFirstNetworkModule is the one call that sets this factory apart from the other
        // repository factories. A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideFirstNetworkModule(context, client), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Dagger factory that builds a NetworkModule from a Retrofit and a BaseUrlInterceptor through
 * NetworkModuleFactory.provideSecondNetworkModule. get calls provideSecondRepository, which
 * resolves both providers and hands the values to proxyProvideSecondRepository for the module call
 * and the null check. contextProvider supplies the Retrofit and clientProvider the interceptor.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.NetworkModule;
import app.network.BaseUrlInterceptor;
import retrofit2.Retrofit;

public final class SecondRepositoryFactory implements Factory<NetworkModule> {
    public final NetworkModuleFactory module;

    public final Provider<Retrofit> contextProvider;

    public final Provider<BaseUrlInterceptor> clientProvider;

    public SecondRepositoryFactory(NetworkModuleFactory module,
            Provider<Retrofit> contextProvider, Provider<BaseUrlInterceptor> clientProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public NetworkModule get() {
        return provideSecondRepository(module, contextProvider, clientProvider);
    }

    public static SecondRepositoryFactory create(NetworkModuleFactory module,
            Provider<Retrofit> contextProvider, Provider<BaseUrlInterceptor> clientProvider) {
        return new SecondRepositoryFactory(module, contextProvider, clientProvider);
    }

    public static NetworkModule provideSecondRepository(NetworkModuleFactory instance,
            Provider<Retrofit> contextProvider, Provider<BaseUrlInterceptor> clientProvider) {
        // Arguments are evaluated left to right, so the Retrofit is resolved before the
        // interceptor, and both are fetched on every call.
        return proxyProvideSecondRepository(instance, contextProvider.get(), clientProvider.get());
    }

    public static NetworkModule proxyProvideSecondRepository(NetworkModuleFactory instance,
            Retrofit context, BaseUrlInterceptor client) {
        // Calling provideSecondNetworkModule is what separates this factory from its siblings. A
        // null result throws NullPointerException.
        return Preconditions.checkNotNull(instance.provideSecondNetworkModule(context, client), "Cannot return null from a non-@Nullable @Provides method");
    }
}

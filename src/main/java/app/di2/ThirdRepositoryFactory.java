/*
 * Dagger factory that builds a NetworkModule from a Retrofit and a BaseUrlInterceptor through
 * NetworkModuleFactory.provideThirdNetworkModule. get calls provideThirdRepository, which resolves
 * both providers and passes the values to proxyProvideThirdRepository, where the module is called
 * and null is rejected. contextProvider supplies the Retrofit and clientProvider the interceptor,
 * so the names do not match the types.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.NetworkModule;
import app.network.BaseUrlInterceptor;
import retrofit2.Retrofit;

public final class ThirdRepositoryFactory implements Factory<NetworkModule> {
    public final NetworkModuleFactory module;

    /**
     * This provider yields the Retrofit handed to the module as its first argument.
     */
    public final Provider<Retrofit> contextProvider;

    public final Provider<BaseUrlInterceptor> clientProvider;

    public ThirdRepositoryFactory(NetworkModuleFactory module,
                                  Provider<Retrofit> contextProvider, Provider<BaseUrlInterceptor> clientProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public NetworkModule get() {
        return provideThirdRepository(module, contextProvider, clientProvider);
    }

    public static ThirdRepositoryFactory create(NetworkModuleFactory module,
                                                Provider<Retrofit> contextProvider, Provider<BaseUrlInterceptor> clientProvider) {
        return new ThirdRepositoryFactory(module, contextProvider, clientProvider);
    }

    public static NetworkModule provideThirdRepository(NetworkModuleFactory instance,
                                                       Provider<Retrofit> contextProvider, Provider<BaseUrlInterceptor> clientProvider) {
        // The Retrofit is resolved before the interceptor because arguments are evaluated left to
        // right. Both are fetched afresh on every call.
        return proxyProvideThirdRepository(instance, contextProvider.get(), clientProvider.get());
    }

    public static NetworkModule proxyProvideThirdRepository(NetworkModuleFactory instance,
                                                            Retrofit context, BaseUrlInterceptor client) {
        // provideThirdNetworkModule is the call that distinguishes this factory from the other
        // repository factories. A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideThirdNetworkModule(context, client), "Cannot return null from a non-@Nullable @Provides method");
    }
}

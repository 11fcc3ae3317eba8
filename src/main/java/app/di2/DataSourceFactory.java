/*
 * Dagger factory that builds a NetworkModule by passing the Context from its provider to
 * NetworkModuleFactory.createCustomNetworkModule. get, provideDataSource and
 * proxyProvideDataSource form one chain that resolves the Context, calls the module, then rejects
 * null.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.NetworkModule;

public final class DataSourceFactory implements Factory<NetworkModule> {
    public final NetworkModuleFactory module;

    public final Provider<Context> contextProvider;

    public DataSourceFactory(NetworkModuleFactory module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkModule get() {
        return provideDataSource(module, contextProvider);
    }

    public static DataSourceFactory create(NetworkModuleFactory module,
            Provider<Context> contextProvider) {
        return new DataSourceFactory(module, contextProvider);
    }

    public static NetworkModule provideDataSource(NetworkModuleFactory instance,
            Provider<Context> contextProvider) {
        // The Context is fetched from the provider on every call, and this factory caches nothing.
        return proxyProvideDataSource(instance, contextProvider.get());
    }

    public static NetworkModule proxyProvideDataSource(NetworkModuleFactory instance,
            Context context) {
        // A null NetworkModule raises NullPointerException with this message.
        return Preconditions.checkNotNull(instance.createCustomNetworkModule(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}

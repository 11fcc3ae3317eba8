/*
 * Dagger factory that supplies a ConfigPrefStore by passing the Context from its provider to
 * SecondaryHelperFactory.create. get delegates through provideService, which resolves the Context,
 * to proxyProvideService, which calls the module and rejects null.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<ConfigPrefStore> {
    public final SecondaryHelperFactory module;

    public final Provider<Context> contextProvider;

    public ServiceFactory(SecondaryHelperFactory module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ConfigPrefStore get() {
        return provideService(module, contextProvider);
    }

    public static ServiceFactory create(SecondaryHelperFactory module,
            Provider<Context> contextProvider) {
        return new ServiceFactory(module, contextProvider);
    }

    public static ConfigPrefStore provideService(SecondaryHelperFactory instance,
            Provider<Context> contextProvider) {
        // The Context is fetched from the provider on every get.
        return proxyProvideService(instance, contextProvider.get());
    }

    public static ConfigPrefStore proxyProvideService(SecondaryHelperFactory instance,
            Context context) {
        // A null ConfigPrefStore throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.create(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Dagger factory that supplies a StringProvider by passing the Context from its provider to
 * StringProviderFactory.createStringProvider. get delegates to provideHelper, which resolves the
 * Context and forwards to proxyProvideHelper, where the module is called and null is rejected.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperFactory implements Factory<StringProvider> {
    public final StringProviderFactory module;

    public final Provider<Context> contextProvider;

    public HelperFactory(StringProviderFactory module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public StringProvider get() {
        return provideHelper(module, contextProvider);
    }

    public static HelperFactory create(StringProviderFactory module,
                                       Provider<Context> contextProvider) {
        return new HelperFactory(module, contextProvider);
    }

    public static StringProvider provideHelper(StringProviderFactory instance,
                                               Provider<Context> contextProvider) {
        // The Context provider is queried on every get, and no value is kept here.
        return proxyProvideHelper(instance, contextProvider.get());
    }

    public static StringProvider proxyProvideHelper(StringProviderFactory instance,
                                                    Context context) {
        // A null StringProvider stops injection with NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.createStringProvider(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}

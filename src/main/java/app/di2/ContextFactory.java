/*
 * Dagger factory that supplies an Android Context by passing the LotteOnApplication from its
 * provider to ApplicationContextProvider.provideApplicationContext. get delegates to the static
 * provideContext, which resolves the provider and hands the application to proxyProvideContext,
 * where the module is called and a null result is rejected. The static forms can be called without
 * a factory instance.
 */
package app.di2;

import android.content.Context;

import com.renlavel.on.application.LotteOnApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
    public final ApplicationContextProvider module;

    public final Provider<LotteOnApplication> contextProvider;

    public ContextFactory(ApplicationContextProvider module,
            Provider<LotteOnApplication> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Context get() {
        return provideContext(module, contextProvider);
    }

    public static ContextFactory create(ApplicationContextProvider module,
            Provider<LotteOnApplication> contextProvider) {
        return new ContextFactory(module, contextProvider);
    }

    public static Context provideContext(ApplicationContextProvider instance,
            Provider<LotteOnApplication> contextProvider) {
        // The application is fetched from the provider on each call, so every get asks the
        // provider afresh.
        return proxyProvideContext(instance, contextProvider.get());
    }

    public static Context proxyProvideContext(ApplicationContextProvider instance,
            LotteOnApplication context) {
        // A null from the module fails at once with NullPointerException carrying this message, so
        // null is never injected.
        return Preconditions.checkNotNull(instance.provideApplicationContext(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Dagger factory that supplies an AppLaunchState by passing the Context from its provider to
 * WebViewHelperFactory.create. get delegates through provideSession, which resolves the Context,
 * to proxyProvideSession, which calls the module and rejects null.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionFactory implements Factory<AppLaunchState> {
    public final WebViewHelperFactory module;

    public final Provider<Context> contextProvider;

    public SessionFactory(WebViewHelperFactory module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppLaunchState get() {
        return provideSession(module, contextProvider);
    }

    public static SessionFactory create(WebViewHelperFactory module,
            Provider<Context> contextProvider) {
        return new SessionFactory(module, contextProvider);
    }

    public static AppLaunchState provideSession(WebViewHelperFactory instance,
            Provider<Context> contextProvider) {
        // The Context is resolved on every get, and nothing is cached.
        return proxyProvideSession(instance, contextProvider.get());
    }

    public static AppLaunchState proxyProvideSession(WebViewHelperFactory instance,
            Context context) {
        // A null AppLaunchState throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.create(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}

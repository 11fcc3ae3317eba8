/*
 * Dagger factory that supplies the androidx Lifecycle for a WebViewFragment by passing the
 * fragment from its provider to LifecycleProvider.provideLifecycle. get routes through the static
 * provideLifecycle to proxyProvideLifecycle, where the module is called and a null result is
 * rejected.
 */
package app.di2;

import androidx.lifecycle.Lifecycle;

import com.renlavel.on.webviewfragment.WebViewFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LifecycleFactory implements Factory<Lifecycle> {
    public final LifecycleProvider module;

    public final Provider<WebViewFragment> contextProvider;

    public LifecycleFactory(LifecycleProvider module,
            Provider<WebViewFragment> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Lifecycle get() {
        return provideLifecycle(module, contextProvider);
    }

    public static LifecycleFactory create(LifecycleProvider module,
            Provider<WebViewFragment> contextProvider) {
        return new LifecycleFactory(module, contextProvider);
    }

    public static Lifecycle provideLifecycle(LifecycleProvider instance,
            Provider<WebViewFragment> contextProvider) {
        // The fragment is fetched from the provider on each call and passed straight to the
        // module, and this factory does not hold it.
        return proxyProvideLifecycle(instance, contextProvider.get());
    }

    public static Lifecycle proxyProvideLifecycle(LifecycleProvider instance,
            WebViewFragment context) {
        // A null Lifecycle raises NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideLifecycle(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}

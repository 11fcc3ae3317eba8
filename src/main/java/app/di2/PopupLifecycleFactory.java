/*
 * Dagger factory that supplies the Lifecycle for an AllViewPopupFragment by passing the fragment
 * from its provider to AllViewPopupLifecycleProvider.provideLifecycle. get calls the static
 * provideLifecycle, which resolves the fragment and forwards it to proxyProvideLifecycle for the
 * module call and the null check.
 */
package app.di2;

import androidx.lifecycle.Lifecycle;

import com.renlavel.on.main.allviewpopup.AllViewPopupFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PopupLifecycleFactory implements Factory<Lifecycle> {
    public final AllViewPopupLifecycleProvider module;

    public final Provider<AllViewPopupFragment> contextProvider;

    public PopupLifecycleFactory(AllViewPopupLifecycleProvider module,
            Provider<AllViewPopupFragment> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Lifecycle get() {
        return provideLifecycle(module, contextProvider);
    }

    public static PopupLifecycleFactory create(AllViewPopupLifecycleProvider module,
            Provider<AllViewPopupFragment> contextProvider) {
        return new PopupLifecycleFactory(module, contextProvider);
    }

    public static Lifecycle provideLifecycle(AllViewPopupLifecycleProvider instance,
            Provider<AllViewPopupFragment> contextProvider) {
        // The fragment is fetched from the provider on every get and is not kept by this factory.
        return proxyProvideLifecycle(instance, contextProvider.get());
    }

    public static Lifecycle proxyProvideLifecycle(AllViewPopupLifecycleProvider instance,
            AllViewPopupFragment context) {
        // A null Lifecycle from the module throws NullPointerException with this message instead
        // of being injected.
        return Preconditions.checkNotNull(instance.provideLifecycle(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}

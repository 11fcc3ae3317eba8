/*
 * Dagger factory that supplies the Lifecycle for a ProductDetailActivity by passing the activity
 * from its provider to ProductDetailLifecycleProvider.provideLifecycle. get calls the static
 * provideLifecycle, which resolves the activity and forwards it to proxyProvideLifecycle, where
 * the module is called and null is rejected.
 */
package app.di2;

import androidx.lifecycle.Lifecycle;

import com.renlavel.on.product.activity.ProductDetailActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailLifecycleFactory implements Factory<Lifecycle> {
    public final ProductDetailLifecycleProvider module;

    public final Provider<ProductDetailActivity> contextProvider;

    public ProductDetailLifecycleFactory(ProductDetailLifecycleProvider module,
            Provider<ProductDetailActivity> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Lifecycle get() {
        return provideLifecycle(module, contextProvider);
    }

    public static ProductDetailLifecycleFactory create(ProductDetailLifecycleProvider module,
            Provider<ProductDetailActivity> contextProvider) {
        return new ProductDetailLifecycleFactory(module, contextProvider);
    }

    public static Lifecycle provideLifecycle(ProductDetailLifecycleProvider instance,
            Provider<ProductDetailActivity> contextProvider) {
        // The activity is fetched from the provider on each call and passed straight through, and
        // nothing is cached.
        return proxyProvideLifecycle(instance, contextProvider.get());
    }

    public static Lifecycle proxyProvideLifecycle(ProductDetailLifecycleProvider instance,
            ProductDetailActivity context) {
        // A null Lifecycle from the module throws NullPointerException carrying this message, so
        // the injection fails at once.
        return Preconditions.checkNotNull(instance.provideLifecycle(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}

package app.di2;

import androidx.lifecycle.Lifecycle;

import com.renlavel.on.main.fragment.ShopFragment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a Lifecycle by asking ShopFragment2LifecycleProvider for the lifecycle of a
 * ShopFragment2.
 */
public final class ViewModelLifecycleFactory implements Factory<Lifecycle> {
   public final ShopFragment2LifecycleProvider module;

   public final Provider<ShopFragment2> provider;

   public ViewModelLifecycleFactory(ShopFragment2LifecycleProvider module, Provider<ShopFragment2> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public Lifecycle get() {
      // Fetches the fragment from its provider on every call; nothing here caches the Lifecycle.
      return ViewModelLifecycleFactory.provideLifecycleFromProvider(this.module, this.provider);
   }

   public static ViewModelLifecycleFactory create(ShopFragment2LifecycleProvider module, Provider<ShopFragment2> provider) {
      return new ViewModelLifecycleFactory(module, provider);
   }

   public static Lifecycle provideLifecycleFromProvider(ShopFragment2LifecycleProvider module, Provider<ShopFragment2> provider) {
      return ViewModelLifecycleFactory.provideLifecycle(module, provider.get());
   }

   public static Lifecycle provideLifecycle(ShopFragment2LifecycleProvider module, ShopFragment2 fragment) {
      // Throws NullPointerException with this message if the module returns null.
      return Preconditions.checkNotNull(
              module.provideLifecycle(fragment), "Cannot return null from a non-@Nullable @Provides method");
   }
}

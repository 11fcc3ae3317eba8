/*
 * Builds a Lifecycle on demand: get() takes a ShopFragment2 from the provider, hands it to the
 * module's provideLifecycle, and rejects a null result. No value is cached, so each get() asks the
 * provider and the module again.
 */
package app.di2;

import androidx.lifecycle.Lifecycle;

import com.renlavel.on.main.fragment.ShopFragment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a Lifecycle by asking FragmentKLifecycleProvider for the lifecycle of a
 * ShopFragment2.
 */
public final class ViewModelLifecycleFactory implements Factory<Lifecycle> {
   public final FragmentKLifecycleProvider module;

   public final Provider<ShopFragment2> provider;

   public ViewModelLifecycleFactory(FragmentKLifecycleProvider module, Provider<ShopFragment2> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public Lifecycle get() {
      // Delegates to the static path so that code holding only the module and provider gets the
      // same result without an instance.
      return ViewModelLifecycleFactory.provideLifecycleFromProvider(this.module, this.provider);
   }

   public static ViewModelLifecycleFactory create(FragmentKLifecycleProvider module, Provider<ShopFragment2> provider) {
      return new ViewModelLifecycleFactory(module, provider);
   }

   public static Lifecycle provideLifecycleFromProvider(FragmentKLifecycleProvider module, Provider<ShopFragment2> provider) {
      return ViewModelLifecycleFactory.provideLifecycle(module, provider.get());
   }

   /**
    * A null Lifecycle from the module throws NullPointerException with this message instead of
    * being returned.
    */
   public static Lifecycle provideLifecycle(FragmentKLifecycleProvider module, ShopFragment2 fragment) {
      return Preconditions.checkNotNull(
              module.provideLifecycle(fragment), "Cannot return null from a non-@Nullable @Provides method");
   }
}

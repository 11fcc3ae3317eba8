/*
 * Supplies a Lifecycle by taking a ShopFragment from the provider and passing it to the module's
 * provideLifecycle, then refusing a null result. Nothing is stored between calls, so each get()
 * asks the provider for a fragment and the module for its Lifecycle again.
 */
package app.di2;

import androidx.lifecycle.Lifecycle;

import com.renlavel.on.main.fragment.ShopFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentLifecycleFactory implements Factory<Lifecycle> {
   public final MainFragmentLifecycleProvider module;

   public final Provider<ShopFragment> provider;

   public FragmentLifecycleFactory(MainFragmentLifecycleProvider module, Provider<ShopFragment> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public Lifecycle get() {
      return FragmentLifecycleFactory.provideLifecycleFromProvider(this.module, this.provider);
   }

   public static FragmentLifecycleFactory create(MainFragmentLifecycleProvider module, Provider<ShopFragment> provider) {
      return new FragmentLifecycleFactory(module, provider);
   }

   /**
    * The fragment is resolved before the module is called; an exception from provider.get()
    * propagates unchanged.
    */
   public static Lifecycle provideLifecycleFromProvider(MainFragmentLifecycleProvider module, Provider<ShopFragment> provider) {
      return FragmentLifecycleFactory.provideLifecycle(module, provider.get());
   }

   /**
    * A null Lifecycle from the module throws NullPointerException with this message instead of
    * being returned.
    */
   public static Lifecycle provideLifecycle(MainFragmentLifecycleProvider module, ShopFragment fragment) {
      return Preconditions.checkNotNull(
              module.provideLifecycle(fragment), "Cannot return null from a non-@Nullable @Provides method");
   }
}

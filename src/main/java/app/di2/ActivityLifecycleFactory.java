/*
 * Builds a Lifecycle on demand: get() asks the provider for a DshopFragment, passes it to the
 * module's provideLifecycle, and rejects a null result. No value is cached, so each get() asks the
 * provider and the module again.
 */
package app.di2;

import androidx.lifecycle.Lifecycle;

import com.renlavel.on.main.fragment.DshopFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a Lifecycle by asking FragmentMLifecycleProvider for the lifecycle of a
 * DshopFragment.
 */
public final class ActivityLifecycleFactory implements Factory<Lifecycle> {
   public final FragmentMLifecycleProvider module;

   public final Provider<DshopFragment> provider;

   public ActivityLifecycleFactory(FragmentMLifecycleProvider module, Provider<DshopFragment> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public Lifecycle get() {
      // Delegates to the static path so that callers holding only the module and provider can
      // reach the same result without an instance.
      return ActivityLifecycleFactory.provideLifecycleFromProvider(this.module, this.provider);
   }

   public static ActivityLifecycleFactory create(FragmentMLifecycleProvider module, Provider<DshopFragment> provider) {
      return new ActivityLifecycleFactory(module, provider);
   }

   public static Lifecycle provideLifecycleFromProvider(FragmentMLifecycleProvider module, Provider<DshopFragment> provider) {
      return ActivityLifecycleFactory.provideLifecycle(module, provider.get());
   }

   /**
    * If the module returns a null Lifecycle, this throws NullPointerException with the message
    * below instead of returning it.
    */
   public static Lifecycle provideLifecycle(FragmentMLifecycleProvider module, DshopFragment fragment) {
      return Preconditions.checkNotNull(
              module.provideLifecycle(fragment), "Cannot return null from a non-@Nullable @Provides method");
   }
}

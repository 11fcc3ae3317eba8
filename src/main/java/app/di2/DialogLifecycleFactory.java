/*
 * Builds a Lifecycle on demand: get() takes a SubTabFragment from the provider and hands it to the
 * module's provideLifecycle, then rejects a null result. No value is cached, so each get() asks
 * the provider and the module again.
 */
package app.di2;

import androidx.lifecycle.Lifecycle;

import com.renlavel.on.main.fragment.SubTabFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a Lifecycle by asking FragmentRLifecycleProvider for the lifecycle of a
 * SubTabFragment.
 */
public final class DialogLifecycleFactory implements Factory<Lifecycle> {
   public final FragmentRLifecycleProvider module;

   public final Provider<SubTabFragment> provider;

   public DialogLifecycleFactory(FragmentRLifecycleProvider module, Provider<SubTabFragment> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public Lifecycle get() {
      // Delegates to the static path so that code holding only the module and provider gets the
      // same result without an instance.
      return DialogLifecycleFactory.provideLifecycleFromProvider(this.module, this.provider);
   }

   public static DialogLifecycleFactory create(FragmentRLifecycleProvider module, Provider<SubTabFragment> provider) {
      return new DialogLifecycleFactory(module, provider);
   }

   public static Lifecycle provideLifecycleFromProvider(FragmentRLifecycleProvider module, Provider<SubTabFragment> provider) {
      return DialogLifecycleFactory.provideLifecycle(module, provider.get());
   }

   /**
    * A null Lifecycle from the module throws NullPointerException with this message instead of
    * being returned.
    */
   public static Lifecycle provideLifecycle(FragmentRLifecycleProvider module, SubTabFragment fragment) {
      return Preconditions.checkNotNull(
              module.provideLifecycle(fragment), "Cannot return null from a non-@Nullable @Provides method");
   }
}

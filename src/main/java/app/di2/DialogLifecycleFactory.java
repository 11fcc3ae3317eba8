package app.di2;

import androidx.lifecycle.Lifecycle;

import com.renlavel.on.main.fragment.LotteSubTabRecyclerViewFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a Lifecycle by asking SubTabFragmentLifecycleProvider for the lifecycle of a
 * LotteSubTabRecyclerViewFragment.
 */
public final class DialogLifecycleFactory implements Factory<Lifecycle> {
   public final SubTabFragmentLifecycleProvider module;

   public final Provider<LotteSubTabRecyclerViewFragment> provider;

   public DialogLifecycleFactory(SubTabFragmentLifecycleProvider module, Provider<LotteSubTabRecyclerViewFragment> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public Lifecycle get() {
      // Fetches the fragment from its provider on every call; nothing here caches the Lifecycle.
      return DialogLifecycleFactory.provideLifecycleFromProvider(this.module, this.provider);
   }

   public static DialogLifecycleFactory create(SubTabFragmentLifecycleProvider module, Provider<LotteSubTabRecyclerViewFragment> provider) {
      return new DialogLifecycleFactory(module, provider);
   }

   public static Lifecycle provideLifecycleFromProvider(SubTabFragmentLifecycleProvider module, Provider<LotteSubTabRecyclerViewFragment> provider) {
      return DialogLifecycleFactory.provideLifecycle(module, provider.get());
   }

   public static Lifecycle provideLifecycle(SubTabFragmentLifecycleProvider module, LotteSubTabRecyclerViewFragment fragment) {
      // Throws NullPointerException with this message if the module returns null.
      return Preconditions.checkNotNull(
              module.provideLifecycle(fragment), "Cannot return null from a non-@Nullable @Provides method");
   }
}

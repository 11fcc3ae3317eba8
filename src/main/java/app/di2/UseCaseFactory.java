/*
 * Supplies a ShopApi: get() obtains a NetworkModule from the provider and passes it to the
 * module's provideShopApi, then rejects a null result. Both calls run again on every get(), so
 * whether the same ShopApi comes back depends on the module alone.
 */
package app.di2;

import app.network.api.ShopApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.NetworkModule;

public final class UseCaseFactory implements Factory<ShopApi> {
   public final ApiServiceProvider module;

   public final Provider<NetworkModule> provider;

   public UseCaseFactory(ApiServiceProvider module, Provider<NetworkModule> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public ShopApi get() {
      return UseCaseFactory.provideUseCaseFromProvider(this.module, this.provider);
   }

   public static UseCaseFactory create(ApiServiceProvider module, Provider<NetworkModule> provider) {
      return new UseCaseFactory(module, provider);
   }

   public static ShopApi provideUseCaseFromProvider(ApiServiceProvider module, Provider<NetworkModule> provider) {
      return UseCaseFactory.provideUseCase(module, provider.get());
   }

   /**
    * A null ShopApi from the module throws NullPointerException with the message below rather than
    * returning null.
    */
   public static ShopApi provideUseCase(ApiServiceProvider module, NetworkModule networkModule) {
      return Preconditions.checkNotNull(
              module.provideShopApi(networkModule), "Cannot return null from a non-@Nullable @Provides method");
   }
}

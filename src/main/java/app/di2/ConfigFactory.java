/*
 * Supplies a CartRegisterApi: get() obtains a NetworkModule from the provider and passes it to the
 * module's provideCartRegisterApi, then rejects a null result. Both calls run again on every
 * get(), so whether the same instance comes back depends on the module alone.
 */
package app.di2;

import app.product.api.CartRegisterApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.NetworkModule;

public final class ConfigFactory implements Factory<CartRegisterApi> {
   public final ApiServiceProvider module;

   public final Provider<NetworkModule> provider;

   public ConfigFactory(ApiServiceProvider module, Provider<NetworkModule> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public CartRegisterApi get() {
      return ConfigFactory.provideConfigFromProvider(this.module, this.provider);
   }

   public static ConfigFactory create(ApiServiceProvider module, Provider<NetworkModule> provider) {
      return new ConfigFactory(module, provider);
   }

   public static CartRegisterApi provideConfigFromProvider(ApiServiceProvider module, Provider<NetworkModule> provider) {
      return ConfigFactory.provideConfig(module, provider.get());
   }

   /**
    * A null CartRegisterApi from the module throws NullPointerException with the message below
    * rather than returning null.
    */
   public static CartRegisterApi provideConfig(ApiServiceProvider module, NetworkModule networkModule) {
      return Preconditions.checkNotNull(
              module.provideCartRegisterApi(networkModule), "Cannot return null from a non-@Nullable @Provides method");
   }
}

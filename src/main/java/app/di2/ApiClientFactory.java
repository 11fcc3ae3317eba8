/*
 * Supplies a ProductApi: get() obtains a NetworkModule from the provider and passes it to the
 * module's provideProductApi, then rejects a null result. Both calls run again on every get(), so
 * whether the same ProductApi comes back depends on the module alone.
 */
package app.di2;

import app.product.api.ProductApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.NetworkModule;

public final class ApiClientFactory implements Factory<ProductApi> {
   public final ApiServiceProvider module;

   public final Provider<NetworkModule> provider;

   public ApiClientFactory(ApiServiceProvider module, Provider<NetworkModule> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public ProductApi get() {
      return ApiClientFactory.provideApiClientFromProvider(this.module, this.provider);
   }

   public static ApiClientFactory create(ApiServiceProvider module, Provider<NetworkModule> provider) {
      return new ApiClientFactory(module, provider);
   }

   public static ProductApi provideApiClientFromProvider(ApiServiceProvider module, Provider<NetworkModule> provider) {
      return ApiClientFactory.provideApiClient(module, provider.get());
   }

   /**
    * A null ProductApi from the module throws NullPointerException with the message below rather
    * than returning null.
    */
   public static ProductApi provideApiClient(ApiServiceProvider module, NetworkModule networkModule) {
      return Preconditions.checkNotNull(
              module.provideProductApi(networkModule), "Cannot return null from a non-@Nullable @Provides method");
   }
}

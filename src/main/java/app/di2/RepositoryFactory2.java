/*
 * Resolution runs get(), then provideRepositoryFromProvider, then provideRepository: the
 * NetworkModule is fetched from the provider first, and then the module's provideMyAccountApi
 * builds the result from it. No instance is kept, so each get() fetches a NetworkModule and calls
 * the module again.
 */
package app.di2;

import app.network.api.VelriToApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.NetworkModule;

/**
 * Supplies the VelriToApi that the module builds from a NetworkModule.
 */
public final class RepositoryFactory2 implements Factory<VelriToApi> {
   public final ApiServiceProvider module;

   public final Provider<NetworkModule> provider;

   public RepositoryFactory2(ApiServiceProvider module, Provider<NetworkModule> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public VelriToApi get() {
      return RepositoryFactory2.provideRepositoryFromProvider(this.module, this.provider);
   }

   /**
    * Each call builds a new factory; factories made from the same module and provider share both.
    */
   public static RepositoryFactory2 create(ApiServiceProvider module, Provider<NetworkModule> provider) {
      return new RepositoryFactory2(module, provider);
   }

   /**
    * The NetworkModule is resolved before the module is called; an exception from provider.get()
    * propagates unchanged.
    */
   public static VelriToApi provideRepositoryFromProvider(ApiServiceProvider module, Provider<NetworkModule> provider) {
      return RepositoryFactory2.provideRepository(module, provider.get());
   }

   public static VelriToApi provideRepository(ApiServiceProvider module, NetworkModule networkModule) {
      // A null VelriToApi from the module throws NullPointerException with this message.
      return Preconditions.checkNotNull(
              module.provideMyAccountApi(networkModule), "Cannot return null from a non-@Nullable @Provides method");
   }
}

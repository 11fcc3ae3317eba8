package app.di2;

import api.MyAccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.NetworkModule;

/**
 * Supplies the MyAccountApi that the module builds from a NetworkModule.
 */
public final class RepositoryFactory2 implements Factory<MyAccountApi> {
   public final ApiServiceProvider module;

   public final Provider<NetworkModule> provider;

   public RepositoryFactory2(ApiServiceProvider module, Provider<NetworkModule> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public MyAccountApi get() {
      // Each call fetches the NetworkModule from its provider and asks the module again; nothing
      // is cached here.
      return RepositoryFactory2.provideRepositoryFromProvider(this.module, this.provider);
   }

   public static RepositoryFactory2 create(ApiServiceProvider module, Provider<NetworkModule> provider) {
      return new RepositoryFactory2(module, provider);
   }

   public static MyAccountApi provideRepositoryFromProvider(ApiServiceProvider module, Provider<NetworkModule> provider) {
      return RepositoryFactory2.provideRepository(module, provider.get());
   }

   public static MyAccountApi provideRepository(ApiServiceProvider module, NetworkModule networkModule) {
      // A null MyAccountApi from the module throws NullPointerException with this message.
      return Preconditions.checkNotNull(
              module.provideMyAccountApi(networkModule), "Cannot return null from a non-@Nullable @Provides method");
   }
}

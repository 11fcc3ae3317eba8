/*
 * Produces a Retrofit by taking a Context from the provider and passing it to the module's
 * createCommonRetrofit, failing on null. Each get() repeats both calls, so any reuse of one
 * Retrofit instance has to come from the module or from whoever holds the result.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiRetrofitFactory implements Factory<Retrofit> {
   public final RetrofitFactory2 module;

   public final Provider<Context> provider;

   public ApiRetrofitFactory(RetrofitFactory2 module, Provider<Context> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public Retrofit get() {
      return ApiRetrofitFactory.provideRetrofitFromProvider(this.module, this.provider);
   }

   public static ApiRetrofitFactory create(RetrofitFactory2 module, Provider<Context> provider) {
      return new ApiRetrofitFactory(module, provider);
   }

   public static Retrofit provideRetrofitFromProvider(RetrofitFactory2 module, Provider<Context> provider) {
      return ApiRetrofitFactory.provideRetrofit(module, provider.get());
   }

   /**
    * A null Retrofit from createCommonRetrofit throws NullPointerException with this message
    * rather than returning null.
    */
   public static Retrofit provideRetrofit(RetrofitFactory2 module, Context context) {
      return Preconditions.checkNotNull(
              module.createCommonRetrofit(context), "Cannot return null from a non-@Nullable @Provides method");
   }
}

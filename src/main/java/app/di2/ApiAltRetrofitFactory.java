/*
 * Produces a Retrofit by taking a Context from the provider and passing it to the module's
 * createAdRetrofit, failing on a null result. Each get() calls the provider and the module again,
 * so any reuse of one Retrofit instance has to come from the module or from whoever holds the
 * result.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiAltRetrofitFactory implements Factory<Retrofit> {
   public final RetrofitFactory2 module;

   public final Provider<Context> provider;

   public ApiAltRetrofitFactory(RetrofitFactory2 module, Provider<Context> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public Retrofit get() {
      return ApiAltRetrofitFactory.provideAltRetrofitFromProvider(this.module, this.provider);
   }

   public static ApiAltRetrofitFactory create(RetrofitFactory2 module, Provider<Context> provider) {
      return new ApiAltRetrofitFactory(module, provider);
   }

   public static Retrofit provideAltRetrofitFromProvider(RetrofitFactory2 module, Provider<Context> provider) {
      return ApiAltRetrofitFactory.provideAltRetrofit(module, provider.get());
   }

   /**
    * A null Retrofit from createAdRetrofit throws NullPointerException with this message rather
    * than returning null.
    */
   public static Retrofit provideAltRetrofit(RetrofitFactory2 module, Context context) {
      return Preconditions.checkNotNull(
              module.createAdRetrofit(context), "Cannot return null from a non-@Nullable @Provides method");
   }
}

/*
 * Hands out the module's BaseUrlInterceptor through a chain of calls: get(), then
 * provideExtraInterceptor, then provideExtraInterceptorNonNull. No Provider is involved, and
 * getSearchHostSelector is called again on every request for an interceptor.
 */
package app.di2;

import app.network.BaseUrlInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the interceptor from the module's searchHostSelector and holds no state besides
 * the module.
 */
public final class ExtraInterceptorFactory implements Factory<BaseUrlInterceptor> {
   public final RetrofitFactory2 module;

   public ExtraInterceptorFactory(RetrofitFactory2 module) {
      this.module = module;
   }

   @Override
   public BaseUrlInterceptor get() {
      return ExtraInterceptorFactory.provideExtraInterceptor(this.module);
   }

   /**
    * Each call builds a new factory; factories made from the same module share that module.
    */
   public static ExtraInterceptorFactory create(RetrofitFactory2 module) {
      return new ExtraInterceptorFactory(module);
   }

   public static BaseUrlInterceptor provideExtraInterceptor(RetrofitFactory2 module) {
      return ExtraInterceptorFactory.provideExtraInterceptorNonNull(module);
   }

   /**
    * A null from getSearchHostSelector throws NullPointerException carrying this message.
    */
   public static BaseUrlInterceptor provideExtraInterceptorNonNull(RetrofitFactory2 module) {
      return Preconditions.checkNotNull(
              module.getSearchHostSelector(), "Cannot return null from a non-@Nullable @Provides method");
   }
}

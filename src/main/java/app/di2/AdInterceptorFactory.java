/*
 * Hands out the module's BaseUrlInterceptor through a chain of calls: get(), then
 * provideAdInterceptor, then provideAdInterceptorNonNull. No Provider is involved, and
 * getAdHostSelector is called again on every request.
 */
package app.di2;

import app.network.BaseUrlInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the interceptor from the module's adHostSelector and holds no state besides the
 * module.
 */
public final class AdInterceptorFactory implements Factory<BaseUrlInterceptor> {
   public final RetrofitFactory2 module;

   public AdInterceptorFactory(RetrofitFactory2 module) {
      this.module = module;
   }

   @Override
   public BaseUrlInterceptor get() {
      return AdInterceptorFactory.provideAdInterceptor(this.module);
   }

   /**
    * Each call builds a new factory; two factories made from the same module share that module.
    */
   public static AdInterceptorFactory create(RetrofitFactory2 module) {
      return new AdInterceptorFactory(module);
   }

   public static BaseUrlInterceptor provideAdInterceptor(RetrofitFactory2 module) {
      return AdInterceptorFactory.provideAdInterceptorNonNull(module);
   }

   /**
    * A null from getAdHostSelector throws NullPointerException carrying this message.
    */
   public static BaseUrlInterceptor provideAdInterceptorNonNull(RetrofitFactory2 module) {
      return Preconditions.checkNotNull(
              module.getAdHostSelector(), "Cannot return null from a non-@Nullable @Provides method");
   }
}

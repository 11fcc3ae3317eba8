/*
 * Hands out the module's BaseUrlInterceptor through a chain of calls: get(), then
 * provideCommonInterceptor, then provideCommonInterceptorNonNull. No Provider is involved, and
 * getCommonHostSelector is called again on every request for an interceptor.
 */
package app.di2;

import app.network.BaseUrlInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the interceptor from the module's commonHostSelector and holds no state besides
 * the module.
 */
public final class CommonInterceptorFactory implements Factory<BaseUrlInterceptor> {
   public final RetrofitFactory2 module;

   public CommonInterceptorFactory(RetrofitFactory2 module) {
      this.module = module;
   }

   @Override
   public BaseUrlInterceptor get() {
      return CommonInterceptorFactory.provideCommonInterceptor(this.module);
   }

   /**
    * Each call builds a new factory; factories made from the same module share that module.
    */
   public static CommonInterceptorFactory create(RetrofitFactory2 module) {
      return new CommonInterceptorFactory(module);
   }

   public static BaseUrlInterceptor provideCommonInterceptor(RetrofitFactory2 module) {
      return CommonInterceptorFactory.provideCommonInterceptorNonNull(module);
   }

   /**
    * A null from getCommonHostSelector throws NullPointerException carrying this message.
    */
   public static BaseUrlInterceptor provideCommonInterceptorNonNull(RetrofitFactory2 module) {
      return Preconditions.checkNotNull(
              module.getCommonHostSelector(), "Cannot return null from a non-@Nullable @Provides method");
   }
}

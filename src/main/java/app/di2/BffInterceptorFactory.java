/*
 * Hands out the module's BaseUrlInterceptor through a chain of calls: get(), then
 * provideBffInterceptor, then provideBffInterceptorNonNull. No Provider is involved, and
 * getBffHostSelector is called again on every request.
 */
package app.di2;

import app.network.BaseUrlInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the interceptor from the module's bffHostSelector and holds no state besides the
 * module.
 */
public final class BffInterceptorFactory implements Factory<BaseUrlInterceptor> {
   public final RetrofitFactory2 module;

   public BffInterceptorFactory(RetrofitFactory2 module) {
      this.module = module;
   }

   @Override
   public BaseUrlInterceptor get() {
      return BffInterceptorFactory.provideBffInterceptor(this.module);
   }

   /**
    * Each call builds a new factory; factories made from the same module share that module.
    */
   public static BffInterceptorFactory create(RetrofitFactory2 module) {
      return new BffInterceptorFactory(module);
   }

   public static BaseUrlInterceptor provideBffInterceptor(RetrofitFactory2 module) {
      return BffInterceptorFactory.provideBffInterceptorNonNull(module);
   }

   /**
    * A null from getBffHostSelector throws NullPointerException carrying this message.
    */
   public static BaseUrlInterceptor provideBffInterceptorNonNull(RetrofitFactory2 module) {
      return Preconditions.checkNotNull(
              module.getBffHostSelector(), "Cannot return null from a non-@Nullable @Provides method");
   }
}

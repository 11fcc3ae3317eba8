/*
 * Dagger factory that supplies a Retrofit by passing the Context from its provider to
 * RetrofitFactory2.createSearchRetrofit. get goes through provideRetrofit, which resolves the
 * Context, to proxyProvideRetrofit, which calls the module and rejects null.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
    public final RetrofitFactory2 module;

    public final Provider<Context> contextProvider;

    public RetrofitFactory(RetrofitFactory2 module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(module, contextProvider);
    }

    public static RetrofitFactory create(RetrofitFactory2 module, Provider<Context> contextProvider) {
        return new RetrofitFactory(module, contextProvider);
    }

    public static Retrofit provideRetrofit(RetrofitFactory2 instance,
                                           Provider<Context> contextProvider) {
        // The Context is taken from the provider on every get, and this factory keeps no value.
        return proxyProvideRetrofit(instance, contextProvider.get());
    }

    public static Retrofit proxyProvideRetrofit(RetrofitFactory2 instance, Context context) {
        // A null Retrofit throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.createSearchRetrofit(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}

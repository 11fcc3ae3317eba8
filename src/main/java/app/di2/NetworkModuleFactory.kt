/*
 * Wraps a Retrofit instance and its BaseUrlInterceptor in a NetworkModule. The four provide
 * methods behave the same and differ only in name, so the caller decides what each slot gets. The
 * custom variant builds its own parts from a context.
 */
package app.di2

import android.content.Context
import app.network.BaseUrlInterceptor
import network.NetworkModule
import retrofit2.Retrofit

class NetworkModuleFactory {

    fun provideFirstNetworkModule(
        retrofit: Retrofit,
        hostSelectionInterceptor: BaseUrlInterceptor
    ): NetworkModule {
        return NetworkModule(retrofit, hostSelectionInterceptor)
    }

    fun provideSecondNetworkModule(
        retrofit: Retrofit,
        hostSelectionInterceptor: BaseUrlInterceptor
    ): NetworkModule {
        return NetworkModule(retrofit, hostSelectionInterceptor)
    }

    fun provideThirdNetworkModule(
        retrofit: Retrofit,
        hostSelectionInterceptor: BaseUrlInterceptor
    ): NetworkModule {
        return NetworkModule(retrofit, hostSelectionInterceptor)
    }

    /**
     * The same interceptor object goes to the new OkHttp client as its first interceptor and to
     * the NetworkModule, so both hold one instance. Each call creates a fresh RetrofitFactory2 and
     * client.
     */
    fun createCustomNetworkModule(context: Context): NetworkModule {
        val hostSelectionInterceptor =
            BaseUrlInterceptor(BaseUrlInterceptor.UrlType.TYPE_CUSTOM)
        val retrofit: Retrofit =
            RetrofitFactory2().createRetrofit(context, hostSelectionInterceptor)
        return NetworkModule(retrofit, hostSelectionInterceptor)
    }

    fun provideFourthNetworkModule(
        retrofit: Retrofit,
        hostSelectionInterceptor: BaseUrlInterceptor
    ): NetworkModule {
        return NetworkModule(retrofit, hostSelectionInterceptor)
    }
}

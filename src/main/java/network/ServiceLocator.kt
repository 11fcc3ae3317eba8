package network

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.ServerUrlProvider

/**
 * Builds the offerwall's Retrofit services: one Retrofit per base URL, sharing one OkHttp client.
 * The client carries ServerUrlProvider's interceptor, so with the shop.server.url setting every
 * call goes to the local server.
 */
class ServiceLocator private constructor() {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(ServerUrlProvider.interceptor)
            .build()
    }

    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    /** The service of the given interface, talking to baseUrl (a trailing slash is added when missing). */
    fun <T> resolve(service: Class<T>, baseUrl: String): T {
        val url = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        val retrofit = retrofits.getOrPut(url) {
            Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
        return retrofit.create(service)
    }

    companion object {
        private const val TIMEOUT_SECONDS = 15L

        @JvmStatic
        val instance: ServiceLocator by lazy { ServiceLocator() }
    }
}

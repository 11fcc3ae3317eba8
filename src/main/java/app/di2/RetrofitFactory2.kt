/*
 * Builds Retrofit clients that share one user-agent string and differ in the BaseUrlInterceptor
 * placed first on their OkHttp client. Each factory instance owns five interceptors, one per URL
 * type. The create*Retrofit shortcuts pass one of them into createRetrofit. Each createRetrofit
 * call rebuilds the user agent and sets it on all five interceptors and on the one passed in, so
 * they carry the value from the latest call. Response bodies are decoded first by a Gson that
 * routes BaseResModel<QuickCartModel> through QuickCartRawDeserializer.
 */
package app.di2

import android.content.Context
import app.logging.Log2
import app.network.BaseUrlInterceptor
import retry.RetryCallAdapterFactory
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.product.retrofit.model.QuickCartModel
import com.renlavel.on.retrofit.model.BaseResModel
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import java.util.concurrent.TimeUnit

open class RetrofitFactory2 {

    /**
     * These selectors are created once per factory instance. Clients built from the same instance
     * therefore share these interceptor objects.
     */
    val commonHostSelector =
        BaseUrlInterceptor(BaseUrlInterceptor.UrlType.TYPE_COMMON)
    val bffHostSelector = BaseUrlInterceptor(BaseUrlInterceptor.UrlType.TYPE_BFF)
    val bfbHostSelector = BaseUrlInterceptor(BaseUrlInterceptor.UrlType.TYPE_BFB)
    val searchHostSelector =
        BaseUrlInterceptor(BaseUrlInterceptor.UrlType.TYPE_SEARCH)
    val adHostSelector =
        BaseUrlInterceptor(BaseUrlInterceptor.UrlType.TYPE_AD)

    /**
     * Captures the parameterised type BaseResModel<QuickCartModel>, so the adapter is registered
     * for exactly that type and not for every BaseResModel.
     */
    class BaseQuickCartTypeToken : TypeToken<BaseResModel<QuickCartModel>>()

    fun createRetrofit(
        context: Context,
        hostSelector: BaseUrlInterceptor
    ): Retrofit {
        val lotteOnApplication = context.applicationContext
        // The config store is read only when the application context is the app's own Application
        // subclass. Otherwise adId and uuid are null and appear as empty fields in the user agent.
        val configPrefStore = if (lotteOnApplication is LotteOnApplication)
            (lotteOnApplication as LotteOnApplication).configValue
        else null

        val userAgent = UserAgentFactory.createUserAgent(
            context,
            configPrefStore?.adId,
            configPrefStore?.getDeviceUuid(),
        )
        commonHostSelector.setUserAgent(userAgent)
        hostSelector.setUserAgent(userAgent)
        bffHostSelector.setUserAgent(userAgent)
        bfbHostSelector.setUserAgent(userAgent)
        searchHostSelector.setUserAgent(userAgent)
        adHostSelector.setUserAgent(userAgent)

        // hostSelector is added first, so the logging and Chucker interceptors added after it see
        // the request as hostSelector passes it on.
        val clientBuilder = OkHttpClient.Builder()
            .addInterceptor(hostSelector)

        val logInterceptor =
            HttpLoggingInterceptor { message ->
                logMessage(
                    message
                )
            }
        //  로그인 관련이면 BODY 사용하지 않길 권장한다
        //  실 로그에서 계정이 보이는 것을 볼수 있는데 이를 실수 사용자도 볼수있다.
        logInterceptor.level = HttpLoggingInterceptor.Level.NONE
        // Chucker keeps up to 250000 of content per transaction and redacts no headers. A read
        // timeout of 10 * 1000 ms is ten seconds.
        clientBuilder.addInterceptor(logInterceptor)
            .addInterceptor(
                ChuckerInterceptor.Builder(
                    context
                )
                    .collector(ChuckerCollector(context))
                    .maxContentLength(250000)
                    .redactHeaders(emptyList<String>())
                    .alwaysReadResponseBody(false)
                    .build()
            )
            .readTimeout(10 * 1000L, TimeUnit.MILLISECONDS)

        // Retrofit asks factories in the order they were added. RetryCallAdapterFactory is tried
        // before the RxJava2 adapter, and the custom Gson converter before the plain Gson and
        // Jackson ones.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://learn2crack-json.herokuapp.com")
            .callFactory(clientBuilder.build())
            .addCallAdapterFactory(RetryCallAdapterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(createGson()))
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create())
            .build()

        return retrofit
    }

    fun createGson() : Gson {

        // This plain Gson has no adapter registered, so when the deserializer uses it to parse the
        // raw model, parsing never routes back into QuickCartRawDeserializer.
        val gson = GsonBuilder().create()
        val resultGsonBuilder = GsonBuilder()
        val type = BaseQuickCartTypeToken().type
        val resultGson = resultGsonBuilder
            .registerTypeAdapter(
                type,
                QuickCartRawDeserializer(gson)
            )
            .create()

        return resultGson
    }

    companion object {

        private fun logMessage(message: String) {
            Log2.logger.infoWithLevel(
                message,
                1
            )
        }
    }

    fun createCommonRetrofit(context: Context): Retrofit {
        return createRetrofit(context, commonHostSelector);
    }

    fun createAdRetrofit(context: Context): Retrofit {
        return createRetrofit(context, adHostSelector);
    }

    fun createBffRetrofit(context: Context): Retrofit {
        return createRetrofit(context, bffHostSelector);
    }

    fun createSearchRetrofit(context: Context): Retrofit {
        return createRetrofit(context, searchHostSelector);
    }
}

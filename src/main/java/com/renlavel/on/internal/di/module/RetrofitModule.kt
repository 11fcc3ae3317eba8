/*
 * Dagger module that builds four Retrofit clients (default, BFF, BFB and display-ad), which differ
 * only in the HostSelectionInterceptor added to their OkHttpClient. Each interceptor is created
 * once per module instance and is also exposed through its own provider, under the matching name.
 * So a caller gets the same object the matching client uses. createRetrofit rebuilds the user
 * agent on every call, then assembles the client and the main Gson converter from getMainGson. The
 * init block gives the BFF, BFB and ad interceptors a fixed agent. The default interceptor's agent
 * is set only by createUserAgent.
 */
package com.renlavel.on.internal.di.module

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.retrofit.adapter.BaseResCallAdapterFactory
import com.renlavel.on.retrofit.network.http.HostSelectionInterceptor
import com.renlavel.on.retrofit.network.http.HostSelectionInterceptor.HOST_TYPE.TYPE_AD
import com.renlavel.on.retrofit.network.http.HostSelectionInterceptor.HOST_TYPE.TYPE_BFB
import com.renlavel.on.retrofit.network.http.HostSelectionInterceptor.HOST_TYPE.TYPE_BFF
import com.renlavel.on.retrofit.network.http.HostSelectionInterceptor.HOST_TYPE.TYPE_COMMON
import com.renlavel.on.webview.WebConfig
import com.readystatesoftware.chuck.ChuckInterceptor
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

@Module
open class RetrofitModule {

    /**
     * Each provider below returns one of these instances rather than a new one.
     */
    val hostSelectionInterceptor = HostSelectionInterceptor(TYPE_COMMON)
    val hostSelectionInterceptorForBff = HostSelectionInterceptor(TYPE_BFF)
    val hostSelectionInterceptorForBfb = HostSelectionInterceptor(TYPE_BFB)
    val hostSelectionInterceptorForAd = HostSelectionInterceptor(TYPE_AD)

    /**
     * Property initializers and init blocks run in textual order, so this runs before GET_ABB
     * exists; GET_ABB is read only later, from createUserAgent.
     */
    init {
        hostSelectionInterceptorForBff.setUserAgent("CD:APP_DVS_CD-LTON")
        hostSelectionInterceptorForBfb.setUserAgent("CD:APP_DVS_CD-LTON")
        hostSelectionInterceptorForAd.setUserAgent("CD:APP_DVS_CD-LTON")
    }

    /**
     * Has no scope annotation, so Dagger calls this, and builds a new client, for each injection.
     */
    @Provides
    fun provideRetrofit(@Named("appContext") context: Context): Retrofit {
        return createRetrofit(context, hostSelectionInterceptor)
    }

    @Named("RETROFIT_BFF_DOMAIN")
    @Provides
    fun provideRetrofitForBff(@Named("appContext") context: Context): Retrofit {
        return createRetrofit(context, hostSelectionInterceptorForBff)
    }

    @Named("RETROFIT_BFB_DOMAIN")
    @Provides
    fun provideRetrofitForBfb(@Named("appContext") context: Context): Retrofit {
        return createRetrofit(context, hostSelectionInterceptorForBfb)
    }

    /**
     * Returns the same object that provideRetrofit adds to its client.
     */
    @Provides
    fun provideHostSelectionInterceptor(): HostSelectionInterceptor {
        return this.hostSelectionInterceptor
    }

    @Named("HOSTINTERCEPTOR_BFF_DOMAIN")
    @Provides
    fun provideHostSelectionInterceptorForBff(): HostSelectionInterceptor {
        return this.hostSelectionInterceptorForBff
    }

    @Named("HOSTINTERCEPTOR_BFB_DOMAIN")
    @Provides
    fun provideHostSelectionInterceptorForBfb(): HostSelectionInterceptor {
        return this.hostSelectionInterceptorForBfb
    }

    @Named("RETROFIT_DISPLAYAD_DOMAIN")
    @Provides
    fun provideRetrofitForAd(@Named("appContext") context: Context): Retrofit {
        return createRetrofit(context, hostSelectionInterceptorForAd)
    }

    @Named("HOSTINTERCEPTOR_DISPLAYAD_DOMAIN")
    @Provides
    fun provideHostSelectionInterceptorForAd(): HostSelectionInterceptor {
        return this.hostSelectionInterceptorForAd
    }

    /**
     * The interceptor passed in is added first, before logging and Chuck, so those two see
     * requests after it has run.
     */
    fun createRetrofit(
        context: Context,
        hostSelectionInterceptor: HostSelectionInterceptor
    ): Retrofit {
        // If the application context is not a LotteOnApplication, or mainProperty is null, both
        // IDs are null and the fallback agent is used.
        createUserAgent(
            context = context,
            adId = (context.applicationContext as? LotteOnApplication)?.mainProperty?.adId,
            udId = (context.applicationContext as? LotteOnApplication)?.mainProperty?.udId
        )

        val baseClient = OkHttpClient.Builder()
            .addInterceptor(hostSelectionInterceptor)

        val httpLoggingInterceptor = HttpLoggingInterceptor(object :
            HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Logger.i(message, 1)
            }
        })
        // At Level.NONE the interceptor passes traffic through without calling log.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        // Read timeout is 30000 ms, which is 30 s; the other OkHttp timeouts keep their defaults.
        val client = baseClient
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(ChuckInterceptor(context))
            .readTimeout(
                30000L,
                TimeUnit.MILLISECONDS
            )
            .build()

        // Retrofit consults call adapter and converter factories in the order added, so
        // BaseResCallAdapterFactory is asked before the RxJava2 factory.
        return Retrofit.Builder()
            .baseUrl("https://learn2crack-json.herokuapp.com")
            .callFactory(client)
            .addCallAdapterFactory(BaseResCallAdapterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(getMainGson()))
            .addConverterFactory(JacksonConverterFactory.create())
            .build()
    }

    /**
     * Writes to the module's default interceptor field, whatever interceptor createRetrofit
     * received. A full agent is built only when both IDs are non-empty.
     */
    private fun createUserAgent(context: Context, adId: String?, udId: String?) {
        if (!adId.isNullOrEmpty() && !udId.isNullOrEmpty()) {
            // adId, udId 가 있는 경우
            val verName: String =
                context.packageManager.getPackageInfo(context.packageName, 128).versionName
            // Strips every dot from the version name, so "1.2.3" becomes "123".
            val verCode = Regex("[.]").replace(verName, "")

            // Example result: " <agent
            // prefix>1.2.3|VERNUMBER:123|ADID:<adId>|UUID:<udId>|ABB:lotteon_android|CD:APP_DVS_CD-TON|MODEL:<model>)".
            // If "com.renlavel" is absent from AGENT_MAP, the prefix is empty.
            val sb = StringBuilder().apply {
                append(" ")
                append(WebConfig.AGENT_MAP["com.renlavel"] ?: "")
                append(verName)
                append("|VERNUMBER:").append(verCode)
                append("|ADID:").append(adId)
                append("|UUID:").append(udId)
                // The key is in GET_ABB, so this appends "lotteon_android".
                append("|ABB:").append(GET_ABB["com.renlavel"])
                append("|CD:APP_DVS_CD-TON")
                append("|MODEL:").append(Build.MODEL)
                append(")")
            }

            hostSelectionInterceptor.setUserAgent(sb.toString())
        } else {
            // 없는 경우
            hostSelectionInterceptor.setUserAgent("CD:APP_DVS_CD-LTON")
        }
    }

    /**
     * Maps a package name to its ABB value. Only "com.renlavel" is looked up here.
     */
    val GET_ABB = mapOf(
        Pair("com.renlavel", "lotteon_android"),
        Pair("com.lottemart.shopping", "lottemart_android"),
        Pair("com.renlavel.ellotte", "lotteel_android"),
        Pair("com.lottesuper.mobile", "lottefresh"),
        Pair("kr.co.lohbs.app.android", "lottelohbs_android"),
        Pair("com.renlavel.webapp.so", "lotteso_android"),
        Pair("com.lottemart.toysrus", "lottetoy_android"),
    )

    private fun getCommonGson(): Gson {
        return GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create()
            .let {
                GsonBuilder()
                    .registerTypeAdapter(object : CommonGsonBuilderType {}.type, ModuleDataDeserializer(it))
                    .create()
            }
    }

    fun getMainGson() : Gson {
        return GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create()
            .let {
                GsonBuilder()
                    .registerTypeAdapter(object : MainGsonBuilderType{}.type, RawDataDeserializer(it))
                    .registerTypeAdapter(object : MainGsonType1{}.type, PromotionRawDataDeserializer(it))
                    .registerTypeAdapter(object : MainGsonType2{}.type, QuickCartRawDataDeserializer(it))
                    .registerTypeAdapter(object : MainGsonType3{}.type, DummyRawDataDeserializer(it))
                    .create()
            }
    }
}

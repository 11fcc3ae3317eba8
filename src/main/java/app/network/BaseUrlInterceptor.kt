/*
 * Rewrites each outgoing OkHttp request so its scheme, host and port come from a server chosen by
 * this interceptor's UrlType, while the path and query stay as they were. getBaseUrl picks that
 * server from ServerUrlProvider; for TYPE_CUSTOM it uses the local-server setting first and then
 * the URL stored by setCustomUrl. intercept then adds an abTestVariation query value looked up
 * through RemoteConfigManager, plus X-Auth-Token and User-Agent headers from the values set by
 * setSid and setUserAgent. Those setters write @Volatile fields, so a value set on one thread is
 * visible to the next request on any network thread.
 */
package app.network

import server.ServerUrlProvider
import app.logging.Log2
import app.logging.ThrowableUtils
import app.analytics.RemoteConfigManager
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * The UrlType is fixed at construction; setCustomUrl has an effect only when it is TYPE_CUSTOM.
 */
class BaseUrlInterceptor (private val type: UrlType) : Interceptor {

    enum class UrlType(label: String) {
        TYPE_COMMON("common"),
        TYPE_BFF("BFF"),
        TYPE_BFB ("BFB"),
        TYPE_AD ("AD"),
        TYPE_SEARCH ("SEARCH"),
        TYPE_CUSTOM ("custom")
    }

    val operationList = mutableListOf("none operation")

    /**
     * Stays null when the string given to setCustomUrl was not a valid HTTP(S) URL.
     */
    @Volatile
    private var customUrl: HttpUrl? = null

    /**
     * Readable from outside but writable only through setSid; a null or empty value sends no
     * X-Auth-Token header.
     */
    @Volatile
    var sessionId : String? = null
        private set

    fun setSid(sid: String) {
        sessionId = sid
    }

    @Volatile
    private var userAgent : String? = null

    /**
     * Returns null when the provider string fails to parse, and intercept then keeps the request's
     * own scheme, host and port.
     */
    private fun getBaseUrl(): HttpUrl? {
        return when (type) {
            UrlType.TYPE_SEARCH -> ServerUrlProvider.getSearchUrl().toHttpUrlOrNull()
            UrlType.TYPE_BFF -> ServerUrlProvider.getBffUrl().toHttpUrlOrNull()
            UrlType.TYPE_BFB -> ServerUrlProvider.getBfbUrl().toHttpUrlOrNull()
            UrlType.TYPE_AD -> ServerUrlProvider.getAdUrl().toHttpUrlOrNull()
            UrlType.TYPE_COMMON -> ServerUrlProvider.getCommonUrl().toHttpUrlOrNull()
            // With the local-server setting on, custom hosts go to that server too.
            UrlType.TYPE_CUSTOM -> ServerUrlProvider.localServerUrl()?.toHttpUrlOrNull() ?: customUrl
            else -> null
        }
    }

    /*
        interceptor에서 사용자 삽입 api url사용을 위해
     */
    fun setCustomUrl(url: String) {
        // An invalid URL stores null here, which clears any custom URL set earlier rather than
        // keeping it.
        customUrl = url.toHttpUrlOrNull()
    }

    /*
        interceptor에서 사용자 삽입 api userAgent을 헤더에 추가 
     */
    fun setUserAgent(dvsCd: String) {
        userAgent = dvsCd
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var baseHttpUrl: HttpUrl? = getBaseUrl()
        if (baseHttpUrl == null) {
            // With this fallback the rewrite reuses the request's own scheme, host and port, so
            // the URL stays unchanged.
            baseHttpUrl = chain.request().url.toString().toHttpUrlOrNull()
            if (baseHttpUrl == null) {
                // URL이 파싱에 실패한 경우
                throw IOException()
            }
        }

        try {
            val key = RemoteConfigManager.parseKeyFromUrl(chain.request().url.toString())

            val version = RemoteConfigManager.getString(key)
            // Only scheme, host and port are swapped. For example, a base of https on host h2 port
            // 8443 turns a request for http on h1 with /x?a=1 into https on h2:8443 with /x?a=1.
            var baseUrl = chain.request().url.newBuilder()
                .scheme(baseHttpUrl.scheme)
                .host(baseHttpUrl.toUrl().toURI().host)
                .port(baseHttpUrl.port)

            // addQueryParameter appends, so an abTestVariation the request already carries is kept
            // and a second one is added.
            if (version.isNotEmpty()) {
                baseUrl = baseUrl.addQueryParameter("abTestVariation", version)
            }

            val url = baseUrl.build()

            val request = chain.request().newBuilder()
            // addHeader appends rather than replaces, so a header of the same name already on the
            // request stays next to this one.
            if (!sessionId.isNullOrEmpty()) {
                request.addHeader("X-Auth-Token", sessionId!!)
                Log2.logger.debug("sid = ${sessionId}")
            }
            if (!userAgent.isNullOrEmpty()) {
                request.addHeader("User-Agent", userAgent!!)
                Log2.logger.debug("UserAgent = ${userAgent}")
            }
            return chain.proceed(request.url(url).build())
        }
        catch (e: SocketTimeoutException)
        {
            // Only socket timeouts are logged here, and they are rethrown unchanged; other
            // exceptions pass through without logging.
            Log2.logger.error("EXCEPTION", ThrowableUtils.getStackTraceString(e))
            // 타임아웃 처리
            throw e
        }
    }
}

package server

import mall.config.DomainConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor

/**
 * Hands out the base URLs the API clients talk to. They are DomainConfig's domains, unless the
 * system property [PROPERTY] names a server of this machine (e.g. "http://127.0.0.1:8089"): then
 * every base URL is that server, and [route] and [interceptor] send any other URL there too.
 */
object ServerUrlProvider {

    /** The setting: the base URL of the local server the app talks to instead of its domains. */
    const val PROPERTY = "shop.server.url"

    /** The local server's base URL without a trailing slash, or null when the setting is not given. */
    fun localServerUrl(): String? =
        System.getProperty(PROPERTY)?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    val baseUrl: String
        @JvmName("baseUrlValue") get() = getBaseUrl()

    fun getBaseUrl(): String = localServerUrl() ?: DomainConfig.resolvedMainDomain

    fun getCommonUrl(): String = getBaseUrl()

    /** The host of the second service (reviews and BFF pages). */
    fun getSubBaseUrl(): String = getBffUrl()

    fun getSearchUrl(): String = localServerUrl() ?: DomainConfig.resolvedSearchMainDomain

    fun getBffUrl(): String = localServerUrl() ?: run {
        if (!DomainConfig.hasBffDomain()) DomainConfig.initAllDomains()
        DomainConfig.bffDomain
    }

    fun getBfbUrl(): String = localServerUrl() ?: run {
        if (!DomainConfig.hasBfbDomain()) DomainConfig.initAllDomains()
        DomainConfig.bfbDomain
    }

    fun getAdUrl(): String = localServerUrl() ?: run {
        if (!DomainConfig.hasAdDomain()) DomainConfig.initAllDomains()
        DomainConfig.adDomain
    }

    /**
     * The url as given, or with the local server's scheme, host and port when the setting is on
     * (path and query stay). A url that does not parse is returned as given.
     */
    fun route(url: String): String {
        val local = localServerUrl()?.toHttpUrlOrNull() ?: return url
        val target = url.toHttpUrlOrNull() ?: return url
        return target.newBuilder().scheme(local.scheme).host(local.host).port(local.port).build().toString()
    }

    /** For OkHttp clients that are not built with a BaseUrlInterceptor (images, downloads). */
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        val routed = route(request.url.toString())
        if (routed == request.url.toString()) {
            chain.proceed(request)
        } else {
            chain.proceed(request.newBuilder().url(routed).build())
        }
    }
}

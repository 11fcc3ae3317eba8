/*
 * OkHttp interceptor that moves each request onto a base host chosen by the type fixed at
 * construction, and attaches optional auth-token and User-Agent headers. The preset types read
 * their base URL from BaseUrl again on every request, while the custom type uses whatever setHost
 * last parsed. The setters write volatile fields, so values set from any thread apply to the next
 * intercepted request.
 */
package com.renlavel.on.retrofit.network.http

import com.renlavel.on.core.utils.Logger
import com.renlavel.on.retrofit.BaseUrl

import java.io.IOException

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HostSelectionInterceptor(val mType: HOST_TYPE) : Interceptor {

    enum class HOST_TYPE(host: String) {
        TYPE_COMMON("common"),
        TYPE_BFF("BFF"),
        TYPE_BFB("BFB"),
        TYPE_AD("AD"),
        TYPE_CUSTOM("custom")
    }

    @Volatile
    private var host: HttpUrl? = null

    @Volatile
    private var userAgent: String? = null

    @Volatile
    private var sid: String? = null

    private fun getHost(): HttpUrl? {
        return when (mType.name) {
            HOST_TYPE.TYPE_COMMON.name -> {
                BaseUrl.getBaseUrl().toHttpUrlOrNull()
            }
            HOST_TYPE.TYPE_BFF.name -> {
                BaseUrl.getBffBaseUrl().toHttpUrlOrNull()
            }
            HOST_TYPE.TYPE_BFB.name -> {
                BaseUrl.getBfbBaseUrl().toHttpUrlOrNull()
            }
            HOST_TYPE.TYPE_AD.name -> {
                BaseUrl.getAdBaseUrl().toHttpUrlOrNull()
            }
            HOST_TYPE.TYPE_CUSTOM.name -> {
                host
            }
            else -> {
                null
            }
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // A null host aborts the call with an IOException. This happens when a base URL fails to
        // parse, or when the custom type has no valid URL from setHost. Only the scheme, host and
        // port change, so a request for /a/b?x=1 keeps /a/b?x=1 on the new host.
        val host: HttpUrl = getHost() ?: throw IOException()
        val newUrl = chain.request().url.newBuilder()
            .scheme(host.scheme)
            .host(host.toUrl().toURI().host)
            .port(host.port)
            .build()


        val newRequest: Request.Builder = chain.request().newBuilder()

        // Each header is appended only when a non-empty value was set, and the token itself is
        // never logged.
        if (!sid.isNullOrEmpty()) {
            newRequest.addHeader("X-Auth-Token", "$sid")
            Logger.d("sid = <set>")
        }

        if (!userAgent.isNullOrEmpty()) {
            newRequest.addHeader("User-Agent", "$userAgent")
            Logger.d("UserAgent = $userAgent")
        }

        return chain.proceed(
            newRequest
                .url(newUrl)
                .build()
        )
    }

    fun setHost(url: String) {
        host = url.toHttpUrlOrNull()
    }

    fun setUserAgent(dvsCd: String) {
        userAgent = dvsCd
    }

    fun addHeader(token: String) {
        sid = token
    }
}

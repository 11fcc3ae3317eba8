/*
 * OkHttp interceptor that, while the MOCK_DATA flag is on, answers requests from JSON files in the
 * app assets instead of the network. Any failure while building the mock response, such as a
 * missing asset, falls back to sending the real request.
 */
package com.renlavel.on.retrofit.network.http

import android.content.Context

import com.renlavel.on.core.Lotte
import com.renlavel.on.core.utils.Logger

import java.io.IOException
import java.io.InputStreamReader

import kotlin.io.use

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Interceptor

class MockInterceptor(private val context: Context) : Interceptor {

    private val jsonType: MediaType =  "application/json; charset=utf-8".toMediaType()

    companion object {
        private const val TAG = "MockInterceptor"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        if (!Lotte.MOCK_DATA){
            return chain.proceed(request)
        }

        val response: Response = try {
            proceedMock(request)
        } catch (e:Throwable) {
            chain.proceed(request)
        }
        return response
    }

    @Throws(IOException::class)
    private fun proceedMock(request: Request): Response {
        // The asset path mirrors the encoded URL path: /api/list maps to mock/api/list.json, and
        // /api/list.json is used as it is.
        val urlStr = "mock" + request.url.encodedPath
        val mockFile = if (!urlStr.endsWith(".json")) {
            "$urlStr.json"
        } else {
            urlStr
        }

        val mockJson = InputStreamReader(context.assets.open(mockFile)).use { it.readText() }
        // The mock always reports status 200 over HTTP/2, with a JSON body holding the asset text.
        val mockResponse = Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_2)
            .code(200)
            .message("Mock response")
            .body(ResponseBody.create(jsonType, mockJson))
            .build()
        Logger.d(TAG, "Mock response --> ${request.url}\n$mockJson")
        return mockResponse
    }

}

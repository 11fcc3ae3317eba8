/*
 * Fetches whatever URL the caller supplies, returning raw JSON or a parsed TabDetail, and both
 * calls must run inside a coroutine.
 */
package app.network.api

import com.google.gson.JsonObject
import com.renlavel.on.retrofit.model.TabDetail

import retrofit2.http.GET
import retrofit2.http.Url

interface UrlApi {

    @GET
    suspend fun getUrlJsonObject(@Url url: String): JsonObject

    @GET
    suspend fun getUrlTabDetail(@Url url: String): TabDetail

}

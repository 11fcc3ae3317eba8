/*
 * Retrofit interface for the search backend: one fixed-query search-main call filled in with a
 * path segment, auth header, mall number and pseudo id, plus two calls that take a full URL.
 */
package app.search

import com.google.gson.JsonObject
import com.renlavel.on.search.data.SearchAutoComplete
import com.renlavel.on.search.data.SearchMain
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 검색 서비스 인터페이스
 */
interface SearchApiService {
    @GET("/{path}/render/render.ecn?render=nqapi&collection_id=10016&platform=m&u9=json&u11=3.0")
    suspend fun getSearchMain(
        @Header("X-Auth-Token") authToken: String,  // 헤더로 토큰 전달
        @Path("path") path: String,
        @Query("u10") mallNo: String,
        @Query("gaPseudoId") gaPseudoId: String,
    ): SearchMain

    @GET
    suspend fun getAutoComplete(@Url url: String): SearchAutoComplete

    // 광고 URL 호출
    @GET
    suspend fun fetchAdUrl(@Url url: String): JsonObject
}

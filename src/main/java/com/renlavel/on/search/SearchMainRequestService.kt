/*
 * Retrofit interface for the search endpoints, each call returning an RxJava Observable of the
 * parsed response. Every URL begins with a {path} segment filled from the caller's path argument.
 */
package com.renlavel.on.search

import com.renlavel.on.search.data.SearchAutoComplete
import com.renlavel.on.search.data.SearchMain.Banner as SearchBannerData
import com.renlavel.on.search.data.SearchMain
import com.renlavel.on.search.data.SearchPopularData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchMainRequestService {

    /**
     * The fixed query parameters are part of the URL and sent on every call; u10 carries the mall
     * number, and a null authToken makes Retrofit leave the header out.
     */
    @GET("/{path}/render/render.ecn?&render=nqapi&collection_id=10016&platform=m&u9=json")
    fun getSearchMain(
            @Header("X-Auth-Token") authToken: String?,
            @Path(value = "path") path: String,
            @Query(value = "u10") mallNo: String
    ): Observable<SearchMain>

    @GET("/{path}/api/v2/autoComplete.ecn")
    fun getAutoCompleteResult(
            @Path(value = "path") path: String,
            @Query(value = "pid") pid: String,
            @Query(value = "q") q: String
    ): Observable<SearchAutoComplete>

    /**
     * limit is sent as a string, so the caller formats the number.
     */
    @GET("/{path}/search/popular-keywords.ecn")
    fun getPopularKeyword(
            @Path(value = "path") path: String,
            @Query(value = "mallId") mallId: String,
            @Query(value = "limit") limit: String
    ): Observable<SearchPopularData>

    @GET("/{path}/search/banner.ecn")
    fun getPopularBanner(
            @Path(value = "path") path: String,
            @Query(value = "mallId") mallId: String
    ): Observable<SearchBannerData>
}

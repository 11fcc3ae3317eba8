package com.renlavel.on.lotteplus.retrofit.service

import com.renlavel.on.lotteplus.retrofit.model.KakaoAddressResponse
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule01Dt
import com.renlavel.on.lotteplus.retrofit.model.PickModel
import com.renlavel.on.lotteplus.retrofit.model.PickRequest
import com.renlavel.on.retrofit.model.BaseResModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The store (O4O) calls: regular-store picks, the stores of the affiliate map, the member's
 * regular-store list and the address of a position. The callers give the full URL.
 */
interface LottePlusService {

    /** Picks or unpicks a regular store, or makes it the representative one. */
    @POST
    fun requestPick(@Url url: String, @Body body: PickRequest): Single<BaseResModel<PickModel>>

    /** The affiliate map's stores around a position, keyed by module id as the map module sends them. */
    @GET
    fun requestMapData(@Url url: String, @QueryMap params: Map<String, String>): Single<BaseResModel<Map<String, Any>>>

    /** The member's regular stores of one affiliate, as the web view's store sheet lists them. */
    @GET
    fun requestStoreList(@Url url: String, @QueryMap params: Map<String, String>): Single<BaseResModel<O4Omodule01Dt>>

    /** The address at a longitude (x) and latitude (y). */
    @GET
    fun requestKakaoAddress(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Query("x") longitude: String,
        @Query("y") latitude: String,
    ): Single<KakaoAddressResponse>
}

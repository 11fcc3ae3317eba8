/*
 * Describes shop endpoints as one Retrofit interface that mixes RxJava Observable and Single
 * returns with suspend functions, so each caller must either subscribe or call from a coroutine.
 * Two methods take the whole address through @Url, which Retrofit resolves against the base URL,
 * so an absolute URL overrides it. Responses parse into model types, except getUrlJsonObject,
 * which returns raw Gson JSON.
 */
package app.network.api

import com.google.gson.JsonObject
import com.renlavel.common.analytics.entrance.CouponDownloadBody
import com.renlavel.common.analytics.entrance.DibsBrandQuery.QueryBody
import com.renlavel.common.analytics.entrance.DibsBrandQuery.QueryResponse
import com.renlavel.common.analytics.entrance.GrpCouponDownloadWithValidationResponse
import com.renlavel.common.analytics.entrance.UptBltnAtclLikeResponse
import com.renlavel.on.retrofit.model.Preload
import com.renlavel.on.retrofit.model.TabDetail
import com.renlavel.on.retrofit.model.camera.FileUploadRespModel
import com.renlavel.on.retrofit.model.sidemenu.SideMenuModel
import com.renlavel.on.retrofit.model.wish.WishBrandRequest
import com.renlavel.on.retrofit.model.wish.WishBrandResponse
import com.renlavel.on.webview.RecentProductInfo

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ShopApi {
    /**
     * The body comes back untyped, so callers read fields by key and must handle missing ones
     * themselves.
     */
    @GET
    suspend fun getUrlJsonObject(@Url url: String): JsonObject

    /**
     * Uses the same path as postWishBrand, but sends a QueryBody and emits through an Observable
     * instead of suspending.
     */
    @POST("/mylotte/v1/api/wish/memberWishBrandYn")
    fun postDibsBrandQuery(@Body body: QueryBody): Observable<QueryResponse>

    @GET
    suspend fun getUrlTabDetail(@Url url: String): TabDetail

    /**
     * All three values go out as query parameters, and the Single emits one AppVerInfo or an
     * error.
     */
    @GET("/m/display/app/seltAppInfo")
    fun getAppVersionInfo(
        @Query("appDvsCd") appDvsCd: String,
        @Query("osDvsCd") osDvsCd: String,
        @Query("AppVerNm") appVerNm: String
    ): Single<Preload.AppVerInfo>

    /**
     * searchUrl fills one path segment, and mallNo is sent as u10; the remaining queries have
     * fixed defaults, so a call with searchUrl "s" requests
     * /s/render/render.ecn?render=nqapi&platform=m&collection_id=6&u9=json&u6=app&u7=2.0.
     */
    @GET("/{searchUrl}/render/render.ecn")
    suspend fun getSideMenuCategoryData(
        @Path("searchUrl") searchUrl: String,
        @Query("render") render: String = "nqapi",
        @Query("platform") platform: String = "m",
        @Query("collection_id") collection_id: String = "6",
        @Query("u9") u9: String = "json",
        @Query("u6") u6: String = "app",
        @Query("u7") u7: String = "2.0",
        @Query("u10") mallNo: String,
    ): SideMenuModel

    /**
     * Emits the coupon group download result with its validation data.
     */
    @POST("/m/display/coupon/app/couponGrpDownload")
    fun postCouponDownload(@Body body: CouponDownloadBody): Observable<GrpCouponDownloadWithValidationResponse>

    @Multipart
    @POST("/m/display/app/uptAppPicTempFile")
    fun uploadAppPicture(@Part file: MultipartBody.Part): Observable<FileUploadRespModel>

    /**
     * Suspend counterpart at the postDibsBrandQuery path, with WishBrandRequest and
     * WishBrandResponse types.
     */
    @POST("/mylotte/v1/api/wish/memberWishBrandYn")
    suspend fun postWishBrand(@Body body: WishBrandRequest): WishBrandResponse

    /** Toggles the member's like on a store board post; the answer carries the new like count. */
    @GET("/m/display/app/uptBltnAtclLike")
    fun uptBltnAtclLike(
        @Query("bbsNo") bbsNo: String?,
        @Query("bltnAtclNo") bltnAtclNo: String?
    ): Observable<UptBltnAtclLikeResponse>

    /** The member's most recently viewed product, for the recent-product button of a web screen. */
    @GET("/velrito/v2/recent/products/lite")
    fun getRecentProductImage(@Query("count") count: String = "1"): Observable<RecentProductInfo>
}

/*
 * Declares the Retrofit service for the app's member, wish-list, display, popup, login and
 * stamp-mission endpoints. Retrofit builds the implementation from the annotations, so each method
 * maps to exactly one HTTP request and keeps no state between calls. Many endpoints are declared
 * twice: one form returns an RxJava Observable or Single and the other is a suspend function, so
 * callers in either style reach the same URL. Rx forms are cold: nothing is sent until
 * subscription, and each new subscription sends the request again. Suspend forms return the
 * decoded body directly and throw on a non-2xx status or a network failure, so callers must catch.
 */
package app.network.api

import com.google.gson.JsonObject
import com.renlavel.common.analytics.entrance.CouponDownloadBody
import com.renlavel.common.analytics.entrance.DeleteWishProductRequestDto
import com.renlavel.common.analytics.entrance.DibsBrandBody
import com.renlavel.common.analytics.entrance.DibsBrandDelete
import com.renlavel.common.analytics.entrance.DibsDsShopBody
import com.renlavel.common.analytics.entrance.DibsDsShopDelete
import com.renlavel.common.analytics.entrance.DibsDsShopResponse
import com.renlavel.common.analytics.entrance.DibsProductBody
import com.renlavel.common.analytics.entrance.DibsProductDelete
import com.renlavel.common.analytics.entrance.DibsProductQuery.QueryBody
import com.renlavel.common.analytics.entrance.DibsProductQuery.QueryResponse
import com.renlavel.on.retrofit.model.wish.WishResponse as DibsResponse
import com.renlavel.common.analytics.entrance.DibsStoreBody
import com.renlavel.on.retrofit.model.wish.WishStoreDeleteRequest as DibsStoreDelete
import com.renlavel.common.analytics.entrance.DibsStorePdBody
import com.renlavel.common.analytics.entrance.DisplayCouponDownloadResApiModel
import com.renlavel.common.analytics.entrance.DisplayCouponGroupDownloadResApiModel
import com.renlavel.common.analytics.entrance.WishProductRequestDto
import com.renlavel.common.analytics.entrance.WishProductResponseDto
import com.renlavel.on.obreto.model.ObreToLocalDataModel
import com.renlavel.on.retrofit.model.wish.WishStoreRequest as DibsStoreRequestBody
import com.renlavel.on.retrofit.model.wish.WishStoreResponse as DibsStoreResponse
import com.renlavel.on.retrofit.converter.converters.async.CateBrandSearchResponse
import com.renlavel.on.retrofit.model.AutoLoginInfo
import com.renlavel.on.retrofit.model.BaseResModel
import com.renlavel.on.retrofit.model.CardSignBody
import com.renlavel.on.retrofit.model.CardSignSendResponse
import com.renlavel.on.retrofit.model.CartData
import com.renlavel.on.retrofit.model.DefaultShippingPointModel
import com.renlavel.on.retrofit.model.InitMarketingOmni
import com.renlavel.on.retrofit.model.LPointBalanceModel
import com.renlavel.on.retrofit.model.ObreToBaseModel
import com.renlavel.on.retrofit.model.ObreToCountModel
import com.renlavel.on.retrofit.model.ObreToCouponDownloadMissionResponse
import com.renlavel.on.retrofit.model.ObreToCumulAttendanceModel
import com.renlavel.on.retrofit.model.ObreToExchangeOfficeModel
import com.renlavel.on.retrofit.model.ObreToExchangeOfficeWinDisplayStringModel
import com.renlavel.on.retrofit.model.ObreToMissionCompleteStateModel
import com.renlavel.on.retrofit.model.ObreToMissionFirstComeClosingModel
import com.renlavel.on.retrofit.model.ObreToMissionListModel
import com.renlavel.on.retrofit.model.ObreToMissionServiceJoinModel
import com.renlavel.on.retrofit.model.ObreToMissionStampCompleteBody
import com.renlavel.on.retrofit.model.ObreToNoticeModel
import com.renlavel.on.retrofit.model.ObreToOfficeApplyModel
import com.renlavel.on.retrofit.model.ObreToPurchaseAccmModel
import com.renlavel.on.retrofit.model.ObreToPurchaseListModel
import com.renlavel.on.retrofit.model.LogoutRequest
import com.renlavel.on.retrofit.model.MainTabModel
import com.renlavel.on.retrofit.model.MartPopupInfoRespModel
import com.renlavel.on.retrofit.model.MemberAccmLPoint
import com.renlavel.on.retrofit.model.MemberBasicInfo
import com.renlavel.on.velrito.VelriToData
import com.renlavel.on.retrofit.model.VelriToExtraData
import com.renlavel.on.retrofit.model.VelriToTracerResponse
import com.renlavel.on.retrofit.model.OnMainData
import com.renlavel.on.retrofit.model.PopupInfoRespModel
import com.renlavel.on.retrofit.model.Preload
import com.renlavel.on.retrofit.model.ReqApplyObreToOffice
import com.renlavel.on.retrofit.model.ReqObreToExchangeOfficeWinDisplayStringModel
import com.renlavel.on.retrofit.model.RequestReviewData
import com.renlavel.on.retrofit.model.ReviewData
import com.renlavel.on.retrofit.model.SearchTextInfoModel
import com.renlavel.on.retrofit.model.SessionCheckResponse
import com.renlavel.on.retrofit.model.ShippingPointModel
import com.renlavel.on.retrofit.model.ShortUrlInfo
import com.renlavel.on.retrofit.model.StoreRecommendData
import com.renlavel.on.retrofit.model.sidemenu.NotiNewMessageModel
import com.renlavel.on.retrofit.model.wish.WishBrandDelete
import com.renlavel.on.retrofit.model.wish.WishList
import com.renlavel.on.retrofit.model.wish.WishResponse
import com.renlavel.on.retrofit.model.wish.WishStoreDeleteRequest
import com.renlavel.on.retrofit.model.wish.WishStoreRequest
import com.renlavel.on.retrofit.model.wish.WishStoreResponse
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.StoreDibsCount
import com.renlavel.on.webview.RecentProductInfo
import com.renlavel.on.wish.BrandWishAddDeleteResponseDto
import com.renlavel.on.wish.BrandWishAddRequestDto
import com.renlavel.on.wish.BrandWishDeleteRequestDto
import com.renlavel.on.wish.BrandWishSummaryRequestItem
import com.renlavel.on.wish.BrandWishSummaryResponseDto

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import com.renlavel.on.retrofit.adapter.Retry
import retry.RetryPolicy

interface VelriToApi {

    /**
     * DibsStoreRequestBody and DibsStoreResponse are import aliases of WishStoreRequest and
     * WishStoreResponse. This method and checkMemberWishStore therefore take the same body type,
     * hit the same endpoint and are interchangeable.
     */
    @POST("/mylotte/v1/store/memberWishStoreYnNew")
    suspend fun isExistVelriToSs(@Body body: DibsStoreRequestBody): DibsStoreResponse

    @POST("/mylotte/v1/store/memberWishStoreYnNew")
    suspend fun checkMemberWishStore(
        @Body body: WishStoreRequest
    ): WishStoreResponse

    /**
     * DibsStoreDelete and DibsResponse alias WishStoreDeleteRequest and WishResponse. This call
     * and deleteWishStore differ only in Rx versus coroutine delivery.
     */
    @POST("/mylotte/v1/store/deleteWishStore")
    fun deleteVelriToSs(@Body body: DibsStoreDelete): Observable<DibsResponse>

    @POST("/mylotte/v1/store/deleteWishStore")
    suspend fun deleteWishStore(
        @Body body: WishStoreDeleteRequest
    ): WishResponse

    /**
     * The converter serializes the map as the request body, so its keys become the body's field
     * names. Values typed Any let one map mix strings, numbers and booleans.
     */
    @POST("/member/v1/account/saveAgr")
    fun saveMarketingAgreement(@Body params: HashMap<String, Any>): Observable<InitMarketingOmni>

    /**
     * Coroutine form of saveMarketingAgreement: same map and path, same InitMarketingOmni result.
     */
    @POST("/member/v1/account/saveAgr")
    suspend fun suspendSaveMarketingAgreement(@Body params: HashMap<String, Any>): InitMarketingOmni

    /**
     * Returns Unit, so the response body is discarded. A non-2xx status still throws, and that
     * exception is the only failure signal the caller gets. step fills the {step} segment and is
     * percent-encoded.
     */
    @POST("/lotteplus/v3/stamp/subscriber/tutorial/{step}")
    suspend fun postTutorialStep(@Path("step") step: String)

    /**
     * This is the only path here without a leading slash, so it resolves against the base URL's
     * own path rather than the host root. Both values travel as query parameters on a POST with no
     * body.
     */
    @POST("member/v1/rest/saveInstallInfo")
    fun saveInstallInfo(
        @Query("osDvsCd") osType: String,
        @Query("appDvsCd") appType: String
    ): Observable<BaseResModel<Any>>

    /**
     * Marks a product review as helpful ("도움돼요") for the signed-in member. The body carries the
     * review number as rvNo.
     */
    @POST("/review/v1/productDetail/insertProductReviewRecommend")
    fun insertProductReviewRecommend(@Body params: HashMap<String, Any>): Observable<BaseResModel<Any>>

    /**
     * Takes the same CouponDownloadBody as getDisplayCouponGroupDownload; only the decoded model
     * inside BaseResModel differs.
     */
    @POST("/promotion/v1/api/display/selectDisplayCouponDownload")
    fun getDisplayCouponDownload(
        @Body body: CouponDownloadBody
    ): Observable<BaseResModel<DisplayCouponDownloadResApiModel>>

    @POST("/promotion/v1/api/display/selectDisplayCouponGroupDownload")
    fun getDisplayCouponGroupDownload(
        @Body body: CouponDownloadBody
    ): Observable<BaseResModel<DisplayCouponGroupDownloadResApiModel>>

    /**
     * The Kotlin names differ from the wire keys: lnkMnsNo is sent as lnkMnGrpNo, mdia as mdiaCd,
     * os as osDvsCd and appVerNo as appVerNm. Callers that skip mdia and os send APP and A.
     * appVerNo has no default and comes after them, so it must be passed by name whenever those
     * defaults are used.
     */
    @GET("/display/v1/dpShop/seltDpShopTab")
    fun getTabData(
        @Query("dshopNo") dShopNo: String,
        @Query("appDvsCd") appDvsCd: String,
        @Query("depth") depth: String,
        @Query("lnkMnGrpNo") lnkMnsNo: String,
        @Query("mdiaCd") mdia: String = "APP",
        @Query("osDvsCd") os: String = "A",
        @Query("appVerNm") appVerNo: String,
    ): Single<MainTabModel>

    /** 상품 찜 여부 조회하기 **/
    @POST("/mylotte/v1/product/memberWishProductYn")
    fun checkMemberWishProduct(@Body body: QueryBody): Observable<QueryResponse>

    /**
     * Coroutine twin of checkMemberWishProduct: same QueryBody, same QueryResponse, same endpoint.
     */
    @POST("/mylotte/v1/product/memberWishProductYn")
    suspend fun suspendCheckMemberWishProduct(@Body body: QueryBody):QueryResponse

    /** 상품 찜 추가하기 */
    @POST("/mylotte/v1/product/insertWishProduct")
    fun insertWishProduct(@Body body: DibsProductBody): Observable<DibsResponse>

    /**
     * Coroutine twin of insertWishProduct; DibsResponse is the WishResponse alias.
     */
    @POST("/mylotte/v1/product/insertWishProduct")
    suspend fun suspendInsertWishProduct(@Body body: DibsProductBody): DibsResponse

    /** 찜 브랜드 추가 **/
    @POST("/mylotte/v1/brand/insertWishBrand")
    fun insertWishBrand(
        @Body body: DibsBrandBody
    ): Observable<DibsResponse>

    /**
     * Declared to return WishResponse, which DibsResponse aliases, so its result type matches the
     * Observable insertWishBrand.
     */
    @POST("/mylotte/v1/brand/insertWishBrand")
    suspend fun suspendInsertWishBrand(
        @Body body: DibsBrandBody
    ): WishResponse

    /** 찜 브랜드 삭제 **/
    @POST("/mylotte/v1/brand/deleteWishBrand")
    fun deleteWishBrand(
        @Body body: DibsBrandDelete
    ): Observable<DibsResponse>

    /**
     * deleteWishBrand has three overloads, and Kotlin picks one by argument type. A
     * DibsBrandDelete selects the Observable on this mylotte path. A WishBrandDelete selects this
     * suspend call on the same path. A BrandWishDeleteRequestDto selects the suspend call on the
     * velrito external path.
     */
    @POST("/mylotte/v1/brand/deleteWishBrand")
    suspend fun deleteWishBrand(
        @Body body: WishBrandDelete
    ): WishResponse

    /** 상품 찜 삭제 **/
    @POST("/mylotte/v1/product/deleteWishProduct")
    fun deleteWishProduct(
        @Body body: DibsProductDelete
    ): Observable<DibsResponse>

    /**
     * Unlike the suspend deleteWishProduct overload, which posts DeleteWishProductRequestDto to
     * the velrito path, this posts DibsProductDelete to the mylotte path and decodes DibsResponse.
     */
    @POST("/mylotte/v1/product/deleteWishProduct")
    suspend fun suspendDeleteWishProduct(
        @Body body: DibsProductDelete
    ): DibsResponse

    /** 매장 찜 추가하기 **/
    @POST("/mylotte/v1/store/insertWishStore")
    fun insertWishStore(@Body body: DibsStorePdBody): Observable<DibsResponse>

    /**
     * Same endpoint as insertWishStore but a different body class (DibsStoreBody versus
     * DibsStorePdBody), so the JSON sent carries whatever fields each class declares.
     */
    @POST("/mylotte/v1/store/insertWishStore")
    suspend fun addWishStore(@Body body: DibsStoreBody): WishResponse

    /** 매장 찜 수 조회하기: how many members have wished the store trNo. */
    @GET("/mylotte/v1/store/selectWishStoreCount")
    suspend fun getWishStoreCount(@Query("trNo") trNo: String): StoreDibsCount

    /** 전시 매장 찜 추가하기 **/
    @POST("/velrito/v1/wish/display/shop")
    fun insertWishDisplayShop(@Body body: DibsDsShopBody): Observable<DibsDsShopResponse>

    /** 전시 매장 찜 삭제하기 **/
    @POST("/velrito/v1/wish/display/shops/delete")
    fun deleteWishDisplayShop(@Body body: DibsDsShopDelete): Observable<DibsDsShopResponse>

    @Retry
    @RetryPolicy
    @POST("/member/v1/rest/sttscnv/memberBasicInfoInquiySession")
    fun getMemberBasicInfoSession(): Observable<BaseResModel<MemberBasicInfo>>

    /**
     * Callers that pass only the mall and store numbers still send ppupTgtScnTypCd=P and
     * ppupTgtScnKndCd=P1. The empty-string defaults still appear as keys with no value, while
     * ppupScatNo is dropped whenever it is null. suspendGetMainPopupInfo repeats this list, so a
     * new parameter must be added to both.
     */
    @GET("/focommon/o/v1/popup/event/getAppEventPpupInfo")
    fun getMainPopupInfo(
        @Query("ppupMallNo") ppupMallNo: String,
        @Query("ppupLrtrNo") ppupLrtrNo: String,
        @Query("ppupAfflCbCd") ppupAfflCbCd: String = "",
        @Query("ppupChCd") ppupChCd: String = "",
        @Query("ppupChDtlCd") ppupChDtlCd: String = "",
        @Query("ppupTgtScnTypCd") ppupTgtScnTypCd: String = "P",
        @Query("ppupTgtScnKndCd") ppupTgtScnKndCd: String = "P1",
        @Query("ppupAfflDvDstrtCd") ppupAfflDvDstrtCd: String = "",
        @Query("ppupScatNo") ppupScatNoList: String? = null,
        @Query("gaPseudoId") gaPseudoId: String = "",
    ): Observable<PopupInfoRespModel>

    /**
     * Coroutine copy of getMainPopupInfo with identical keys and defaults; it returns
     * PopupInfoRespModel directly instead of an Observable.
     */
    @GET("/focommon/o/v1/popup/event/getAppEventPpupInfo")
    suspend fun suspendGetMainPopupInfo(
        @Query("ppupMallNo") ppupMallNo: String,
        @Query("ppupLrtrNo") ppupLrtrNo: String,
        @Query("ppupAfflCbCd") ppupAfflCbCd: String = "",
        @Query("ppupChCd") ppupChCd: String = "",
        @Query("ppupChDtlCd") ppupChDtlCd: String = "",
        @Query("ppupTgtScnTypCd") ppupTgtScnTypCd: String = "P",
        @Query("ppupTgtScnKndCd") ppupTgtScnKndCd: String = "P1",
        @Query("ppupAfflDvDstrtCd") ppupAfflDvDstrtCd: String = "",
        @Query("ppupScatNo") ppupScatNoList: String? = null,
        @Query("gaPseudoId") gaPseudoId: String = "",
    ):PopupInfoRespModel

    @GET("/focommon/v1/header/member/getRdsInfo")
    fun getMartPopupInfo(): Observable<MartPopupInfoRespModel>

    @GET
    suspend fun fetchJsonFromUrl(@Url url: String): JsonObject

    /**
     * Posts an arbitrary JsonObject to a caller-given URL and returns the reply as a JsonObject.
     * It resolves the URL the same way as fetchJsonFromUrl.
     */
    @POST
    suspend fun postJsonToUrl(
        @Url url: String,
        @Body body: JsonObject
    ): JsonObject

    /**
     * POST with neither body nor parameters, so the count depends only on request state the client
     * supplies.
     */
    @POST("/order/v1/cart/getCartCnt")
    suspend fun getCartCount(): CartData

    /**
     * Marked for retry like getMemberBasicInfoSession. clientType defaults to APP, and the other
     * four values are sent unchanged, so an empty string still produces its key with no value.
     */
    @Retry
    @RetryPolicy
    @GET("/mylotte/v2/index/getIndexInfo")
    suspend fun getVelriToData(
        @Query("memberNo") memberNo: String,
        @Query("mallNo") mallNo: String,
        @Query("chNo") chNo: String,
        @Query("chDtlNo") chDtlNo: String,
        @Query("clientType") clientType: String = "APP"
    ): BaseResModel<VelriToData>

    /**
     * A POST whose inputs travel in the query string with no body. memberNo is sent under the key
     * mbNo, whereas getVelriToData sends it as memberNo.
     */
    @POST("/mylotte/v2/index/getExtraIndexInfo")
    suspend fun getVelriToExtraData(
        @Query("mallNo") mallNo: String,
        @Query("mbNo") memberNo: String
    ): VelriToExtraData

    @GET("/velrito/v2/index/tracer/check")
    suspend fun checkVelriToTracer(): VelriToTracerResponse

    @GET("/channel/v1/intgMessage/getNewMessageBoxYn")
    suspend fun getNewMessageYn(@Query("memberNo") memberNo: String): NotiNewMessageModel

    /**
     * Takes the same four identifiers as getVelriToData but sends no clientType.
     */
    @GET("/mylotte/v1/index/getMemberAccmLPointTotal")
    suspend fun getMemberAccmLPointTotal(
        @Query("memberNo") memberNo: String,
        @Query("mallNo") mallNo: String,
        @Query("chNo") chNo: String,
        @Query("chDtlNo") chDtlNo: String,
    ): MemberAccmLPoint

    /**
     * The id argument is sent as dcornId. suspendGetShopCornInfo is the coroutine form returning
     * the same wrapped model.
     */
    @GET("/display/v1/dpShop/seltDpCorn")
    fun getShopCornInfo(@Query("dcornId") id: String): Observable<BaseResModel<SearchTextInfoModel>>

    @GET("/display/v1/dpShop/seltDpCorn")
    suspend fun suspendGetShopCornInfo(@Query("dcornId") id: String): BaseResModel<SearchTextInfoModel>

    /**
     * The trailing slash in the path is kept as written. brdNm is percent-encoded, so names with
     * spaces or non-ASCII characters are encoded for the query string.
     */
    @GET("/display/v1/brands/")
    suspend fun searchBrands(
        @Query("brdNm") brdNm: String,
        @Query("searchCondition") searchCondition: String
    ): CateBrandSearchResponse

    /**
     * Single rather than Observable: it emits one MallList or one error and then ends.
     */
    @GET("/display/o/v1/mall/mallList")
    fun getMallList(): Single<Preload.MallList>

    @GET("/saving/v1/lotteplus/getBalanceLpointInfo")
    suspend fun getLPointBalance(): LPointBalanceModel

    @POST("/payment/v2/lpayDirectApi/createCardSignImage")
    fun createCardSignImage(@Body body: CardSignBody): Observable<CardSignSendResponse>

    /**
     * Same shape as fetchJsonFromUrl: a GET of a caller-given URL, decoded to a JsonObject.
     */
    @GET
    suspend fun fetchJsonByUrl(@Url url: String): JsonObject

    /**
     * trNo fills the {trNo} path segment here, whereas getWishStoreCount sends it as a query
     * parameter.
     */
    @GET("/velrito/v2/wish/store/{trNo}/recommendation")
    suspend fun getStoreRecommendation(@Path("trNo") trNo: String): StoreRecommendData

    /**
     * count is a String and defaults to "1", so a call with no arguments asks for a single entry.
     * A null gaPseudoId drops that key.
     */
    @GET("/velrito/v2/recent/products/lite")
    suspend fun getRecentProductImageApi(
        @Query("count") count: String = "1",
        @Query("gaPseudoId") gaPseudoId: String? = null
    ): RecentProductInfo

    /**
     * The path already contains mdiaCd=APP, and Retrofit appends previewYn and previewDate after
     * it, omitting each while null. A plain call therefore requests only mainGroup?mdiaCd=APP.
     */
    @GET("/display/v2/dpShop/mainGroup?mdiaCd=APP")
    suspend fun getOnMainTabData(
        @Query("previewYn") previewYn: String? = null,
        @Query("previewDate") previewDate: String? = null
    ): OnMainData

    @POST("/review/v1/api/display/product/spd")
    suspend fun getReviewData(@Body body: RequestReviewData): ReviewData

    /**
     * originUrl is percent-encoded as a query value, so an address containing ? or & stays one
     * parameter. alias and author default to app and system.
     */
    @GET("/focommon/v1/Share/getShorturl/getShorturl")
    fun getShortUrl(
        @Query("originUrl") originUrl: String = "",
        @Query("alias") alias: String = "app",
        @Query("author") author: String = "system"
    ): Observable<ShortUrlInfo>

    @POST("/member/v1/rest/memberLogout/app")
    fun logoutMember(
        @Body body: LogoutRequest
    ): Observable<BaseResModel<Any>>


    @GET("/bocommon/v1/code/codemgr/detailList/STD_BSTR_CD")
    fun getDefaultShippingPoint() : Observable<DefaultShippingPointModel>

    /**
     * POST with neither body nor parameters.
     */
    @POST("/member/v1/sttscnv/memberDeliveryBstrComparison")
    fun getDeliveryBasePoint(): Observable<ShippingPointModel>

    @GET("/member/v1/rest/loginsessioncheck")
    fun checkLoginSession(): Observable<SessionCheckResponse>

    /**
     * All eight values go in the query string of a bodyless POST, under keys that differ from the
     * parameter names: token as acesTkn, ssoId as ssoTkn, renewToken as rnwTkn, rspCode as rspC.
     * Each parameter is a non-null String, so every key is sent on every call.
     */
    @POST("/member/v1/rest/nativeSSOLoginParam")
    fun loginWithSso(
        @Query("acesTkn") token: String,
        @Query("ssoTkn") ssoId: String,
        @Query("rnwTkn") renewToken: String,
        @Query("rspC") rspCode: String,
        @Query("rspDtc") rspDtc: String,
        @Query("clientIp") clientIp: String,
        @Query("appInfo") appInfo: String,
        @Query("deviceInfo") deviceInfo: String
    ): Observable<BaseResModel<AutoLoginInfo>>

    @RetryPolicy
    @POST("/member/v1/rest/nativeAutoLogin")
    fun loginWithNativeAutoToken(
        @Query("nativeAutologinStrtDate") nativeAutologinStrtDate: String,
        @Query("nativeAutoToken") nativeAutoToken: String,
        @Query("nativeMbCsfCd") nativeMbCsfCd: String,
        @Query("clientIp") clientIp: String,
        @Query("appInfo") appInfo: String,
        @Query("deviceInfo") deviceInfo: String,
        @Query("fo_mno") fo_mno: String,
    ): Observable<BaseResModel<AutoLoginInfo>>

    /**
     * The map values here are String only, unlike the HashMap<String, Any> sent to saveAgr.
     * receiveMarketingAgreement posts the same map to the same path as an Observable.
     */
    @POST("/member/v1/account/rcvAgrApi")
    suspend fun suspendReceiveMarketingAgreement(
        @Body params: HashMap<String, String>
    ): InitMarketingOmni

    @POST("/member/v1/account/rcvAgrApi")
    fun receiveMarketingAgreement(
        @Body params: HashMap<String, String>
    ): Observable<InitMarketingOmni>

    /** 브랜드 위시 요약 조회 */
    @POST("/velrito/external/app/v1/wish/brands/summary")
    suspend fun getBrandWishSummary(
        @Body body: List<BrandWishSummaryRequestItem>
    ): BrandWishSummaryResponseDto

    /** 브랜드 위시 추가  */
    @POST("/velrito/external/app/v1/wish/brand")
    suspend fun addWishBrand(
        @Body body: BrandWishAddRequestDto
    ): BrandWishAddDeleteResponseDto

    /** 브랜드 위시 삭제 */
    @POST("/velrito/external/app/v1/wish/brand/delete")
    suspend fun deleteWishBrand(
        @Body body: BrandWishDeleteRequestDto
    ): BrandWishAddDeleteResponseDto

    /**
     * Velrito external counterpart of suspendInsertWishProduct. It takes WishProductRequestDto
     * instead of DibsProductBody and returns WishProductResponseDto, the same type the suspend
     * deleteWishProduct overload below returns.
     */
    @POST("/velrito/external/app/v1/wish/product")
    suspend fun addWishProduct(
        @Body body: WishProductRequestDto
    ): WishProductResponseDto

    /**
     * Overloads deleteWishProduct: a DeleteWishProductRequestDto argument selects this suspend
     * call, and a DibsProductDelete argument selects the Observable call on the mylotte path.
     */
    @POST("/velrito/external/app/v1/wish/product/delete")
    suspend fun deleteWishProduct(
        @Body body: DeleteWishProductRequestDto
    ): WishProductResponseDto

    /** 찜 상품 전체 조회 */
    @GET("/velrito/external/app/v1/wish/products/all")
    suspend fun getWishProductsAll(): WishList

    /**
     * The body type is nested in ObreToLocalDataModel; the reply is decoded as
     * ObreToPurchaseAccmModel.
     */
    @POST("/lotteplus/v3/stamp/accm/cmpt")
    suspend fun completeStampAccm(@Body req: ObreToLocalDataModel.RequestStampList): ObreToPurchaseAccmModel
    @GET("/lotteplus/v3/stamp/common/base")
    suspend fun getObreToBase(): ObreToBaseModel

    /**
     * This and getObreToNoticeAll both decode into ObreToNoticeModel, so one model serves the
     * common notice and the full notice list.
     */
    @GET("/lotteplus/v3/stamp/notice/cmm")
    suspend fun getObreToCommonNotice(): ObreToNoticeModel

    @GET("/lotteplus/v3/stamp/notice/all")
    suspend fun getObreToNoticeAll(): ObreToNoticeModel

    /**
     * mbNo is required and is sent unchanged as a query value.
     */
    @GET("/lotteplus/v3/stamp/accm/stamps")
    suspend fun getObreToPurchaseList(@Query("mbNo") mbNo: String): ObreToPurchaseListModel

    /**
     * Same path as completeObreToMission; only the HTTP method separates reading the mission list
     * (GET with mbNo) from completing a mission (POST with a body).
     */
    @GET("/lotteplus/v3/api/missions")
    suspend fun getObreToMissionList(@Query("mbNo") mbNo: String): ObreToMissionListModel

    @POST("/lotteplus/v3/api/missions")
    suspend fun completeObreToMission(@Body body: ObreToMissionStampCompleteBody): ObreToMissionCompleteStateModel

    @GET("/lotteplus/v3/api/stamp/exchange-office/list")
    suspend fun getObreToExchangeOfficeList(): ObreToExchangeOfficeModel

    @POST("/lotteplus/v3/api/stamp/exchange-office/apply/{exchangeOfficeNo}")
    suspend fun applyObreToExchangeOffice(
        @Path("exchangeOfficeNo") exchangeOfficeNo: Int?,
        @Body req: ReqApplyObreToOffice
    ): ObreToOfficeApplyModel

    /**
     * The same null rule as applyObreToExchangeOffice applies: a null exchangeHistoryNo fails
     * before the request goes out.
     */
    @POST("/lotteplus/v3/api/stamp/exchange-office/win/display-string/{exchangeHistoryNo}")
    suspend fun getExchangeOfficeWinDisplayString(
        @Path("exchangeHistoryNo") exchangeHistoryNo: Int?,
        @Body req: ReqObreToExchangeOfficeWinDisplayStringModel
    ): ObreToExchangeOfficeWinDisplayStringModel

    /**
     * missionNo is an Int here but a Long in the other mission lookups, so callers holding a Long
     * must convert it, and numbers above Int.MAX_VALUE cannot be requested.
     */
    @GET("/lotteplus/v3/api/missions/cumulative-attendance/{misnNo}")
    suspend fun getObreToCumulAttendanceMission(@Path("misnNo") missionNo: Int): ObreToCumulAttendanceModel

    /**
     * Decodes the same ObreToMissionServiceJoinModel as getObreToShopWishMission.
     */
    @GET("/lotteplus/v3/api/missions/service-join/{misnNo}")
    suspend fun getObreToServiceJoinMission(@Path("misnNo") misnNo: Long): ObreToMissionServiceJoinModel

    /**
     * Decodes the same ObreToMissionFirstComeClosingModel as getObreToFirstComeClosingMission.
     */
    @GET("/lotteplus/v3/api/missions/ev-ptcp/{misnNo}")
    suspend fun getObreToEventParticipationMission(@Path("misnNo") misnNo: Long): ObreToMissionFirstComeClosingModel

    @GET("/lotteplus/v3/api/missions/shop-wish/{misnNo}")
    suspend fun getObreToShopWishMission(@Path("misnNo") misnNo: Long): ObreToMissionServiceJoinModel

    @GET("/lotteplus/v3/api/missions/fcfs-closed/{misnNo}")
    suspend fun getObreToFirstComeClosingMission(@Path("misnNo") misnNo: Long): ObreToMissionFirstComeClosingModel

    /**
     * mdiaTyp=APP is fixed in the path, and misnNo fills the segment before it. Retrofit keeps
     * that literal query and adds none of its own.
     */
    @GET("/lotteplus/v3/api/missions/coupon-download/{misnNo}?mdiaTyp=APP")
    suspend fun getObreToCouponDownloadMission(@Path("misnNo") misnNo: Long): ObreToCouponDownloadMissionResponse

    @GET("/lotteplus/v3/stamp/accm/stamp-cnt")
    suspend fun getObreToCount(): ObreToCountModel

}

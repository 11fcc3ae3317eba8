/*
 * Declares the Retrofit calls used by the product detail screen. Suspend functions must run in a
 * coroutine: they return the parsed body directly and throw on an HTTP error status. The other
 * calls return RxJava Observables that report errors through the stream. Details and quick cart
 * checks each come in three forms, keyed by pd, sitm or spd number. All paths start with a slash,
 * so they resolve from the base URL's host root.
 */
package app.product.api

import com.renlavel.on.product.retrofit.model.CheckRestockAlarmRequestModel
import com.renlavel.on.product.retrofit.model.CheckRestockAlarmResponseModel
import com.renlavel.on.product.retrofit.model.DelCpnIssNoCartRequestModel
import com.renlavel.on.product.retrofit.model.DelCpnIssNoCartResponseModel
import com.renlavel.on.product.retrofit.model.DeliveryCstResponseModel
import com.renlavel.on.product.retrofit.model.FreeGiftRequestModel
import com.renlavel.on.product.retrofit.model.FreeGiftResponseModel
import com.renlavel.on.product.retrofit.model.PossibleQuickRequestData
import com.renlavel.on.product.retrofit.model.ProductDetailRawModel
import com.renlavel.on.product.retrofit.model.PrstHelpModel
import com.renlavel.on.product.retrofit.model.QuickCartModel
import com.renlavel.on.product.retrofit.model.RecentShoppingReqModel
import com.renlavel.on.product.retrofit.model.RecentShoppingResModel
import com.renlavel.on.product.retrofit.model.RegistRestockAlarmRequestModel
import com.renlavel.on.product.retrofit.model.RegistRestockAlarmResponseModel
import com.renlavel.on.product.retrofit.model.ReviewSummaryInfoData
import com.renlavel.on.product.retrofit.model.ReviewSummaryReqModel
import com.renlavel.on.product.retrofit.model.SaleShopInfoResponseModel
import com.renlavel.on.product.retrofit.model.SelectAdditionFavorInformingInquiryListRequestModel
import com.renlavel.on.product.retrofit.model.SelectProductFavorBoxBenefitsRequestModel
import com.renlavel.on.product.retrofit.model.SelectProductFavorBoxBenefitsResponseModel
import com.renlavel.on.product.retrofit.model.SelectProductFavorBoxCouponDownloadRequestModel
import com.renlavel.on.product.retrofit.model.SelectProductFavorBoxCouponDownloadResponseModel
import com.renlavel.on.product.retrofit.model.SelectProductQtyChangeFavorInfoListRequestModel
import com.renlavel.on.product.retrofit.model.SelectProductQtyChangeFavorInfoListResponseModel
import com.renlavel.on.product.retrofit.model.SelectQuantityDiscountPromotionData
import com.renlavel.on.product.retrofit.model.SelectQuantityDiscountPromotionResponseModel
import com.renlavel.on.product.retrofit.model.SmartQuickReqModel
import com.renlavel.on.product.retrofit.model.SmartQuickResModel
import com.renlavel.on.product.retrofit.model.SmartQuickResponseData
import com.renlavel.on.retrofit.model.BaseResModel
import com.renlavel.on.retrofit.model.BaseResModelNullable
import com.renlavel.on.retrofit.model.MessageCodeResponseModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * @description 상품상세 화면에서 사용하는 통신 API
 **/
interface ProductApi {

    /**
     * Optional parameters default to null, and Retrofit leaves null query values out of the URL.
     * vernum and appOs are always sent unless the caller replaces them.
     */
    @GET("/product/v2/detail/search/base/pd/{pdNo}")
    suspend fun getProductDetailApi(
        @Path(value = "pdNo") pdNo: String
        , @Query(value = "mall_no") mallNo: String
        , @Query(value = "vernum") vernum: String = "132400"
        , @Query(value = "appOs") appOs: String = "android"
        , @Query(value = "srchOnlyThisItm") srchOnlyThisItm: Boolean? = null
        , @Query(value = "headerVertiCdType") headerVertiCdType: String? = null
        , @Query(value = "ch_no") chNo: String? = null
    ): ProductDetailRawModel

    /**
     * Takes the same queries as the pd lookup but keys the detail by sitm number in the path.
     */
    @GET("/product/v2/detail/search/base/sitm/{sitmNo}")
    suspend fun getSellerItemProductDetailApi(
        @Path(value = "sitmNo") sitmNo: String
        , @Query(value = "mall_no") mallNo: String
        , @Query(value = "vernum") vernum: String = "132400"
        , @Query(value = "appOs") appOs: String = "android"
        , @Query(value = "srchOnlyThisItm") srchOnlyThisItm: Boolean? = null
        , @Query(value = "headerVertiCdType") headerVertiCdType: String? = null
        , @Query(value = "ch_no") chNo: String? = null
    ): ProductDetailRawModel

    /**
     * This is the only detail lookup that also accepts detailType and selSpdNo.
     */
    @GET("/product/v2/detail/search/base/spd/{spdNo}")
    suspend fun getSellerProductDetailApi(
        @Path(value = "spdNo") spdNo: String
        , @Query(value = "mall_no") mallNo: String
        , @Query(value = "detailType") detailType: String? = null
        , @Query(value = "selSpdNo") selSpdNo: String? = null
        , @Query(value = "vernum") vernum: String = "132400"
        , @Query(value = "appOs") appOs: String = "android"
        , @Query(value = "srchOnlyThisItm") srchOnlyThisItm: Boolean? = null
        , @Query(value = "headerVertiCdType") headerVertiCdType: String? = null
        , @Query(value = "ch_no") chNo: String? = null
    ): ProductDetailRawModel

    /**
     * Hits the same path as the sitm lookup but adds pdNo and a fixed findArea section list.
     * srchOnlyThisItm has no default and must be given, though null drops it from the query.
     */
    @GET(value = "/product/v2/detail/search/base/sitm/{sitmNo}")
    suspend fun getSellerItemProductDetailOfOptionUpdateApi(
        @Path("sitmNo") sitmNo: String
        , @Query("mall_no") mallNo: String
        , @Query("pdNo") pdNo: String
        , @Query("findArea") findArea: String = "BasicInfo,ImgInfo,PriceInfo,DealInfo,StckInfo,DlvInfo,SlrInfo,EcpnInfo,OpngInfo,RntlInfo,WebViewLinkInfo,GiftInfo,AdtnPdInfo,NudgingInfo,DispCategoryInfo,LinkUrlInfo,BnftInfo",
        @Query("srchOnlyThisItm") srchOnlyThisItm: Boolean?,
        @Query(value = "headerVertiCdType") headerVertiCdType: String? = null,
        @Query(value = "ch_no") chNo: String? = null
    ): ProductDetailRawModel

    /**
     * Returns an Observable whose body model may be null.
     */
    @POST("/product/v1/detail/smartQuickTrNo")
    fun getSmartQuickTrNo(@Body reqData: SmartQuickReqModel) : Observable<BaseResModelNullable<SmartQuickResModel>>

    /* 구매 안내 정보 */
    @GET("/product/o/v1/detail/getSaleShopInforming")
    suspend fun getSaleShopInforming(@Query(value = "sitm") sitmNo: String, @Query(value = "mbNo") mbNo: String) : BaseResModel<List<SaleShopInfoResponseModel>>


    /**
     * @description 상품상세 > 리뷰정보 조회 (리뷰요약)
     **/
    @POST("/review/v1/productDetail/getProductReviewSummaryInfo")
    suspend fun getReviewSummary(@Body reviewSummaryReqModel: ReviewSummaryReqModel): BaseResModel<ReviewSummaryInfoData>

    /**
     * Registers a restock alarm. The response body is a list of results.
     */
    @POST("/product/v1/productinforming/reinwarehousealarmsetup/insertReInWarehouseAlarmSetUp")
    fun registRestockAlarm(@Body reqData: RegistRestockAlarmRequestModel): Observable<BaseResModel<List<RegistRestockAlarmResponseModel>>>

    /**
     * Checks existing restock alarm entries. Like registration, it returns a list in an
     * Observable.
     */
    @POST("/product/v1/productbasicinformation/productMemberRiwhAlmAplList")
    fun checkRestockAlarm(@Body reqData: CheckRestockAlarmRequestModel): Observable<BaseResModel<List<CheckRestockAlarmResponseModel>>>

    /**
     * mallNo follows a defaulted parameter, so positional calls must also pass findArea; otherwise
     * name mallNo.
     */
    @GET("/product/v1/quickCartLayer/isQuickCartPossible/pd/{pdNo}")
    fun getProductDetailForQuickCart(
        @Path("pdNo") pdNo: String
        , @Query("findArea") findArea: String = "BasicInfo,OptionInfo,PriceInfo,StckInfo,DlvInfo,BundleInfo,GiftInfo"
        , @Query("mall_no") mallNo: String
    ): Observable<BaseResModel<QuickCartModel>>

    /**
     * This is the sitm-keyed quick cart check, with the same default findArea sections as the pd
     * form.
     */
    @GET("/product/v1/quickCartLayer/isQuickCartPossible/sitm/{sitmNo}")
    fun getSellerItemProductDetailForQuickCart(
        @Path("sitmNo") sitmNo: String
        , @Query("findArea") findArea: String = "BasicInfo,OptionInfo,PriceInfo,StckInfo,DlvInfo,BundleInfo,GiftInfo"
        , @Query("mall_no") mallNo: String
    ): Observable<BaseResModel<QuickCartModel>>

    /**
     * This spd form alone adds detailType and selSpdNo, and both are left out when null.
     */
    @GET("/product/v1/quickCartLayer/isQuickCartPossible/spd/{spdNo}")
    fun getSellerProductDetailForQuickCart(
        @Path("spdNo") spdNo: String
        , @Query("findArea") findArea: String = "BasicInfo,OptionInfo,PriceInfo,StckInfo,DlvInfo,BundleInfo,GiftInfo"
        , @Query("mall_no") mallNo: String
        , @Query("detailType") detailType: String? = null
        , @Query("selSpdNo") selSpdNo: String? = null
    ): Observable<BaseResModel<QuickCartModel>>

    /**
     * Fetches the promotion gift list inside the standard response wrapper.
     */
    @POST("/product/v1/detail/promotion/promotionBenefitGiftList")
    suspend fun getPromotionFreeGifts(@Body reqData: FreeGiftRequestModel): BaseResModel<FreeGiftResponseModel>

    /**
     * The benefits body may be null inside the wrapper, so callers must handle an empty result.
     */
    @POST("/product/v2/extlmsa/promotion/favorBox/benefits")
    suspend fun getFavorBoxBenefits(@Body reqData: SelectProductFavorBoxBenefitsRequestModel): BaseResModelNullable<SelectProductFavorBoxBenefitsResponseModel>

    /**
     * Unlike most calls here, the response model comes back unwrapped rather than inside
     * BaseResModel.
     */
    @POST("/promotion/v2/cart/orderFavorBox/updateCouponFullDownloadProcess")
    suspend fun downloadFavorBoxCoupon(@Body reqData: SelectProductFavorBoxCouponDownloadRequestModel): SelectProductFavorBoxCouponDownloadResponseModel

    /**
     * The payload is typed Any, so callers must convert or cast the parsed body themselves.
     */
    @POST("/product/v2/extlmsa/promotion/additionFavorInfoList")
    suspend fun getAdditionFavorInfoList(@Body reqData: SelectAdditionFavorInformingInquiryListRequestModel): BaseResModel<Any>

    /**
     * The nullable wrapper means quantity-change info may be absent.
     */
    @POST("/product/v2/extlmsa/promotion/qtyChangeFavorInfoList")
    suspend fun getQtyChangeFavorInfoList(@Body reqData: SelectProductQtyChangeFavorInfoListRequestModel): BaseResModelNullable<SelectProductQtyChangeFavorInfoListResponseModel>

    /**
     * Fetches quantity discount promotion data, which may be null in the wrapper.
     */
    @POST("/product/v1/detail/promotion/promotionQtyDiscountInfo")
    suspend fun getQuantityDiscount(@Body reqData: SelectQuantityDiscountPromotionData): BaseResModelNullable<SelectQuantityDiscountPromotionResponseModel>
    /**
     * 배송비 설정 가져오기 with 상품번호
     */
    @GET("/product/v2/detail/deliveryCstProduct/deliveryCstProductList")
    suspend fun getDeliveryCstProducts(
        @Query("dvCstPolNo") dvCstPolNo: String
        , @Query("lrtrNo") lrtrNo: String
        , @Query("pageNo") pageNo: Int?
        , @Query("sitmNo") sitmNo: String
        , @Query("spdNo") spdNo: String
        , @Query("trGrpCd") trGrpCd: String
        , @Query("trNo") trNo: String
        , @Query("owhpNo") owhpNo: String
    ): BaseResModel<List<DeliveryCstResponseModel>>

    /**
     * 최근본상품 추가
     */
    @POST("/velrito/v2/recent/products")
    suspend fun postRecentProducts(@Body recentShoppingModel: RecentShoppingReqModel): BaseResModel<RecentShoppingResModel>


    /**
     * Checks smart quick delivery for the request data. It is a suspend call, unlike the
     * Observable smartQuickTrNo lookup.
     */
    @POST("/product/v1/detail/valid/smartQuick")
    suspend fun checkSmartQuick(@Body reqData: PossibleQuickRequestData): BaseResModel<SmartQuickResponseData>

    /**
     * Returns the response model directly, without the common wrapper.
     */
    @POST("/order/v1/cart/delCpnIssNoCart")
    suspend fun deleteCouponIssueNoCart(@Body reqData: DelCpnIssNoCartRequestModel): DelCpnIssNoCartResponseModel

    /**
     * The help body may be null for a package type it does not know.
     */
    @GET("/product/v3/detail/prst-pkg/help")
    suspend fun getPrstPackageHelp(@Query("prstPckTyp") prstPckTyp: String): BaseResModelNullable<PrstHelpModel>

    /**
     * @description: 장바구니 갯수 가져오기
     */
    @POST("/order/v1/cart/getCartCnt")
    fun getCartCount() : Observable<BaseResModel<String>>


    /**
     * All message codes go as one query string, and the model comes back unwrapped.
     */
    @GET("/focommon/o/v1/message/messageSearch/getMessageList")
    suspend fun getMessageList(@Query("msgCodeList") msgCodeList:String) : MessageCodeResponseModel


}

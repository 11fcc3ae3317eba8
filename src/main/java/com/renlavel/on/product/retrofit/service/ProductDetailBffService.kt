/*
 * Declares the Retrofit endpoints for product detail data: base detail lookups keyed by pd, sitm
 * or spd numbers, promotion and benefit queries, review and Q&A counts, restock alarms,
 * recent-shopping logging, delivery cost lists, the cart count and message texts. The interface
 * holds no state, and each method only describes one HTTP request; nothing is sent until the
 * returned RxJava Observable is subscribed. Most responses come wrapped in BaseResModel. The
 * exceptions are getMessageList, postRecentShopping and the four detail methods that return
 * ProductDetailRawModel, and those results reach callers exactly as the server shapes them.
 */
package com.renlavel.on.product.retrofit.service

import com.renlavel.on.product.retrofit.model.AdditionFavorReturnModel
import com.renlavel.on.product.retrofit.model.AdditionOwnersFavorResponseModel
import com.renlavel.on.product.retrofit.model.CheckRestockAlarmRequestModel
import com.renlavel.on.product.retrofit.model.CheckRestockAlarmResponseModel
import com.renlavel.on.product.retrofit.model.DeliveryCstResponseModel
import com.renlavel.on.product.retrofit.model.FreeGiftRequestModel
import com.renlavel.on.product.retrofit.model.FreeGiftResponseModel
import com.renlavel.on.product.retrofit.model.PossibleQuickRequestData
import com.renlavel.on.product.retrofit.model.ProductDetailRawModel
import com.renlavel.on.product.retrofit.model.QuickCartModel
import com.renlavel.on.product.retrofit.model.RecentShoppingReqModel
import com.renlavel.on.product.retrofit.model.RecentShoppingResModel
import com.renlavel.on.product.retrofit.model.RegistRestockAlarmRequestModel
import com.renlavel.on.product.retrofit.model.RegistRestockAlarmResponseModel
import com.renlavel.on.product.retrofit.model.ReviewAndQnaCountReqModel
import com.renlavel.on.product.retrofit.model.ReviewCountData
import com.renlavel.on.product.retrofit.model.ReviewSummaryInfoData
import com.renlavel.on.product.retrofit.model.ReviewSummaryReqModel
import com.renlavel.on.product.retrofit.model.SaleShopInfoResponseModel
import com.renlavel.on.product.retrofit.model.SelectAdditionFavorInformingInquiryListRequestModel
import com.renlavel.on.product.retrofit.model.SelectAdditionFavorInformingInquiryListResponseModel
import com.renlavel.on.product.retrofit.model.SelectOwnersFavorInfoResponseModel
import com.renlavel.on.product.retrofit.model.SelectProductMaxFavorInforRequesteModel
import com.renlavel.on.product.retrofit.model.SelectProductQtyChangeFavorInfoListResponseModel
import com.renlavel.on.product.retrofit.model.SelectProductQtyChangeFavorInforListRequestModel
import com.renlavel.on.product.retrofit.model.SelectQuantityDiscountPromotionData
import com.renlavel.on.product.retrofit.model.SelectQuantityDiscountPromotionResponseModel
import com.renlavel.on.product.retrofit.model.SmartQuickResponseData
import com.renlavel.on.retrofit.model.BaseResModel
import com.renlavel.on.retrofit.model.MessageCodeResponseModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Retrofit instance this is built from supplies the base URL that the paths below resolve
 * against.
 */
interface ProductDetailBffService {

    /**
     * 상품 판매 업체 정보
     */
    @GET("/product/o/v1/detail/getSaleShopInforming")
    fun getSaleShopInfo(@Query("sitm") sitmNo: String, @Query("mbNo") mbNo: String? = null): Observable<BaseResModel<List<SaleShopInfoResponseModel>>>

    /**
     * The whole FreeGiftRequestModel is sent as the request body, and the gift list comes back
     * wrapped in BaseResModel.
     */
    @POST("/product/v1/detail/promotion/promotionBenefitGiftList")
    fun postFreeGiftList(@Body reqData: FreeGiftRequestModel) : Observable<BaseResModel<FreeGiftResponseModel>>

    /**
     * Despite its get prefix, this sends a POST with PossibleQuickRequestData as the body.
     */
    @POST("/product/v1/detail/valid/smartQuick")
    fun getPossibleQuick(@Body reqData: PossibleQuickRequestData) : Observable<BaseResModel<SmartQuickResponseData>>

    /**
     * All eight query values are nullable, and Retrofit leaves a null query value out of the URL,
     * so callers can pass only the identifiers they have; pageNo is sent as its decimal text, for
     * example 2 becomes pageNo=2.
     */
    @GET("/product/v1/detail/deliveryCstProduct/deliveryCstProductList")
    fun getDeliveryCstProductList(
        @Query("dvCstPolNo") dvCstPolNo: String?,
        @Query("lrtrNo") lrtrNo: String?,
        @Query("pageNo") pageNo: Int?,
        @Query("sitmNo") sitmNo: String?,
        @Query("spdNo") spdNo: String?,
        @Query("trGrpCd") trGrpCd: String?,
        @Query("trNo") trNo: String?,
        @Query("owhpNo") owhpNo: String?
    ): Observable<BaseResModel<List<DeliveryCstResponseModel>>>

    /**
     * msgCodeList is one String, so any set of codes reaches the server as a single query value in
     * whatever format the caller built; the reply is MessageCodeResponseModel, not BaseResModel.
     */
    @GET("/focommon/o/v1/message/messageSearch/getMessageList")
    fun getMessageList(@Query("msgCodeList") msgCodeList: String): Observable<MessageCodeResponseModel>

    /**
     * The POST has no body and no parameters, and the count comes back as a String, so a caller
     * that needs a number must parse it.
     */
    @POST("/order/v1/cart/getCartCnt")
    fun postCartCnt(): Observable<BaseResModel<String>>

    // review count
    @POST("/review/v1/productDetail/getProductReviewListCount")
    fun postProductReviewListCount(@Body reviewAndQnaCountReqModel: ReviewAndQnaCountReqModel): Observable<BaseResModel<ReviewCountData>>

    /**
     * 쇼핑 정보 append
     */
    @POST("/mylotte/v1/recentshopping/insertRecentShoppingApp")
    fun postInsertRecentShopping(@Body recentShoppingModel: MutableList<RecentShoppingReqModel>): Observable<BaseResModel<RecentShoppingResModel>>

    /**
     * Q&A 개수
     */
    @POST("/review/v1/qna/getProductQnaCount")
    fun postProductQnaCount(@Body reviewAndQnaCountReqModel: ReviewAndQnaCountReqModel): Observable<BaseResModel<String>>

    /**
     * Kotlin fills in vernum and appOs when the caller omits them, but abTestVariation has no
     * default and must be given on every call; passing appOs as an explicit null drops it from the
     * URL.
     */
    @GET("/product/v2/detail/search/base/pd/{pdNo}")
    fun getProductDetail(
        @Path("pdNo") pdNo: String,
        @Query("mall_no") mallNo: String,
        @Query("vernum") vernum: String = "1197",
        @Query("appOs") appOs: String? = "android",
        @Query("abTestVariation") abTestVariation: String
    ): Observable<ProductDetailRawModel>

    /**
     * This uses the same parameter set and defaults as getProductDetail, but the item is keyed by
     * the sitm number in the path.
     */
    @GET("/product/v2/detail/search/base/sitm/{sitmNo}")
    fun getSellerItemProductDetail(
        @Path("sitmNo") sitmNo: String,
        @Query("mall_no") mallNo: String,
        @Query("vernum") vernum: String = "1197",
        @Query("appOs") appOs: String? = "android",
        @Query("abTestVariation") abTestVariation: String
    ): Observable<ProductDetailRawModel>

    /**
     * This hits the same path as getSellerItemProductDetail but narrows the reply to the sections
     * named in findArea, and it sends no vernum, appOs or abTestVariation; a null srchOnlyThisItm
     * is omitted, while true or false is sent as text.
     */
    @GET("/product/v2/detail/search/base/sitm/{sitmNo}")
    fun getSellerItemProductDetailOfOptionUpdate(
        @Path("sitmNo") sitmNo: String,
        @Query("mall_no") mallNo: String,
        @Query("findArea") findArea: String = "BasicInfo,ImgInfo,PriceInfo,DealInfo,StckInfo,DlvInfo,SlrInfo,EcpnInfo,OpngInfo,RntlInfo,WebViewLinkInfo,GiftInfo,AdtnPdInfo,NudgingInfo",
        @Query("srchOnlyThisItm") srchOnlyThisItm: Boolean?
    ): Observable<ProductDetailRawModel>

    /**
     * detailType and selSpdNo default to null and so stay out of the URL unless given; vernum,
     * appOs and abTestVariation work as in getProductDetail.
     */
    @GET("/product/v2/detail/search/base/spd/{spdNo}")
    fun getSellerProductDetail(
        @Path("spdNo") spdNo: String,
        @Query("mall_no") mallNo: String,
        @Query("detailType") detailType: String? = null,
        @Query("selSpdNo") selSpdNo: String? = null,
        @Query("vernum") vernum: String = "1197",
        @Query("appOs") appOs: String? = "android",
        @Query("abTestVariation") abTestVariation: String
    ): Observable<ProductDetailRawModel>

    /**
     * findArea asks for OptionInfo and BundleInfo, which the option-update list leaves out, and
     * the reply is parsed as BaseResModel<QuickCartModel> rather than ProductDetailRawModel;
     * because findArea comes before the required mallNo, callers must pass mallNo by name or give
     * findArea too.
     */
    @GET("/product/v2/detail/search/base/spd/{spdNo}")
    fun getSellerProductDetailForQuickCart(
        @Path("spdNo") spdNo: String,
        @Query("findArea") findArea: String = "BasicInfo,ImgInfo,OptionInfo,PriceInfo,StckInfo,DlvInfo,BundleInfo,GiftInfo,NudgingInfo",
        @Query("mall_no") mallNo: String,
        @Query("detailType") detailType: String? = null,
        @Query("selSpdNo") selSpdNo: String? = null
    ): Observable<BaseResModel<QuickCartModel>>

    /**
     * This uses the same findArea default and QuickCartModel parsing as the spd quick-cart call,
     * keyed by pd number with no detailType or selSpdNo.
     */
    @GET("/product/v2/detail/search/base/pd/{pdNo}")
    fun getProductDetailForQuickCart(
        @Path("pdNo") pdNo: String,
        @Query("findArea") findArea: String = "BasicInfo,ImgInfo,OptionInfo,PriceInfo,StckInfo,DlvInfo,BundleInfo,GiftInfo,NudgingInfo",
        @Query("mall_no") mallNo: String
    ): Observable<BaseResModel<QuickCartModel>>

    /**
     * This is the sitm-keyed counterpart of the pd quick-cart call, with the same default section
     * list.
     */
    @GET("/product/v2/detail/search/base/sitm/{sitmNo}")
    fun getSellerItemProductDetailForQuickCart(
        @Path("sitmNo") sitmNo: String,
        @Query("findArea") findArea: String = "BasicInfo,ImgInfo,OptionInfo,PriceInfo,StckInfo,DlvInfo,BundleInfo,GiftInfo,NudgingInfo",
        @Query("mall_no") mallNo: String
    ): Observable<BaseResModel<QuickCartModel>>

    /**
     * It shares SelectAdditionFavorInformingInquiryListRequestModel with the owners-favor and the
     * three inquiry-list calls, so one built request can be posted to any of them, but each one
     * parses a different response type.
     */
    @POST("/promotion/v1/additionFavor/addtionOwnersFavorList")
    fun postAddtionOwnersFavorList(@Body reqData: SelectAdditionFavorInformingInquiryListRequestModel): Observable<BaseResModel<AdditionOwnersFavorResponseModel>>

    /**
     * This is the v2 promotion path, and the reply is parsed as
     * SelectOwnersFavorInfoResponseModel.
     */
    @POST("/promotion/v2/api/product/selectOwnersFavorInfo")
    fun postSelectOwnersFavorInfo(@Body reqData: SelectAdditionFavorInformingInquiryListRequestModel): Observable<BaseResModel<SelectOwnersFavorInfoResponseModel>>

    /**
     * The reply type is the same one postSelectProductQtyChangeFavorInforList returns, so one
     * parser can handle the results of both calls even though their request bodies differ.
     */
    @POST("promotion/v1/api/product/selectProductMaxFavorInforList")
    fun postSelectProductMaxFavorInforList(@Body reqData: SelectProductMaxFavorInforRequesteModel): Observable<BaseResModel<SelectProductQtyChangeFavorInfoListResponseModel>>

    /**
     * The v1 reply has its own response model, while v2 and v3 below both parse into
     * AdditionFavorReturnModel.
     */
    @POST("/promotion/v1/api/product/selectAdditionFavorInformingInquiryList")
    fun postSelectAdditionFavorInformingInquiryList(@Body reqData: SelectAdditionFavorInformingInquiryListRequestModel): Observable<BaseResModel<SelectAdditionFavorInformingInquiryListResponseModel>>

    /**
     * The request type and reply type match the v3 call, so a caller can move between v2 and v3 by
     * changing only the method it invokes.
     */
    @POST("/promotion/v2/api/product/selectAdditionFavorInformingInquiryList")
    fun postSelectAdditionFavorInformingInquiryListV2(@Body reqData: SelectAdditionFavorInformingInquiryListRequestModel): Observable<BaseResModel<AdditionFavorReturnModel>>

    /**
     * This takes the same body as v1 and v2, posted to the v3 path.
     */
    @POST("/promotion/v3/api/product/selectAdditionFavorInformingInquiryList")
    fun postSelectAdditionFavorInformingInquiryListV3(@Body reqData: SelectAdditionFavorInformingInquiryListRequestModel): Observable<BaseResModel<AdditionFavorReturnModel>>

    /**
     * The server's reply to a registration is parsed as a list of RegistRestockAlarmResponseModel
     * entries.
     */
    @POST("/product/v1/productinforming/reinwarehousealarmsetup/insertReInWarehouseAlarmSetUp")
    fun postRegistRestockAlarm(@Body reqData: RegistRestockAlarmRequestModel): Observable<BaseResModel<List<RegistRestockAlarmResponseModel>>>

    /**
     * The alarm lookup returns a list, and callers read any existing registration from that list.
     */
    @POST("/product/v1/productbasicinformation/productMemberRiwhAlmAplList")
    fun postCheckRestockAlarm(@Body reqData: CheckRestockAlarmRequestModel): Observable<BaseResModel<List<CheckRestockAlarmResponseModel>>>

    /**
     * The request is built with SelectProductQtyChangeFavorInforListRequestModel, which differs
     * from the max-favor call's body, and it yields the same response type as that call.
     */
    @POST("/promotion/v1/api/product/selectProductQtyChangeFavorInforList")
    fun postSelectProductQtyChangeFavorInforList(@Body reqData: SelectProductQtyChangeFavorInforListRequestModel) : Observable<BaseResModel<SelectProductQtyChangeFavorInfoListResponseModel>>

    /**
     * The body type is SelectQuantityDiscountPromotionData, and the reply comes back as
     * SelectQuantityDiscountPromotionResponseModel inside BaseResModel.
     */
    @POST("/promotion/v1/api/product/selectQuantityDiscountPromotionInfo")
    fun postSelectQuantityDiscountPromotion(@Body reqData: SelectQuantityDiscountPromotionData): Observable<BaseResModel<SelectQuantityDiscountPromotionResponseModel>>

    /**
     * The body carries a ReviewSummaryReqModel, and the summary comes back as
     * ReviewSummaryInfoData inside BaseResModel.
     */
    @POST("/review/o/v1/productDetail/getProductReviewSummaryInfo")
    fun postReviewSummaryInfo(@Body reviewSummaryReqModel: ReviewSummaryReqModel): Observable<BaseResModel<ReviewSummaryInfoData>>

    /**
     * Unlike postInsertRecentShopping, this takes a read-only List and parses
     * RecentShoppingResModel directly, without the BaseResModel wrapper.
     */
    @POST("/velrito/v1/recentshopping")
    fun postRecentShopping(@Body recentShoppingReq: List<RecentShoppingReqModel>): Observable<RecentShoppingResModel>
}

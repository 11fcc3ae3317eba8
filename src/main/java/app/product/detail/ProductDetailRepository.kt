/*
 * Wraps two API services: wish-list (dibs) calls go to mainBffRequestService and all other
 * product-detail calls go to productDetailBffService. Most methods pass their arguments straight
 * to one service call and return its result unchanged. fetchPurchaseOptions is the exception, as
 * it picks one of four product-detail endpoints from the bundle type, the item numbers and a flag.
 * The optional preloadRepository is mutable state set after construction, and getPreloadJson reads
 * through it only once it has been assigned.
 */
package app.product.detail

import com.renlavel.on.product.retrofit.model.ProductDetailRawModel
import app.network.api.VelriToApi
import app.product.api.ProductApi
import com.renlavel.common.analytics.entrance.DibsProductBody
import com.renlavel.common.analytics.entrance.DibsProductDelete
import com.renlavel.common.analytics.entrance.DibsProductQuery
import com.renlavel.common.analytics.entrance.DibsStoreBody
import app.preload.PreloadRepository
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.DelCpnIssNoCartRequestModel
import com.renlavel.on.retrofit.model.wish.WishStoreRequest as DibsStoreRequestBody
import com.renlavel.on.product.retrofit.model.DlvInfoData
import com.renlavel.on.product.retrofit.model.FreeGiftRequestModel
import com.renlavel.on.product.retrofit.model.PossibleQuickRequestData
import com.renlavel.on.product.retrofit.model.RecentShoppingReqModel
import com.renlavel.on.product.retrofit.model.ReviewSummaryReqModel
import com.renlavel.on.product.retrofit.model.SelectAdditionFavorInformingInquiryListRequestModel
import com.renlavel.on.product.retrofit.model.SelectProductFavorBoxBenefitsRequestModel
import com.renlavel.on.product.retrofit.model.SelectProductFavorBoxCouponDownloadRequestModel
import com.renlavel.on.product.retrofit.model.SelectProductQtyChangeFavorInfoListRequestModel
import com.renlavel.on.product.retrofit.model.SelectQuantityDiscountPromotionData
import retrofit2.Response

/**
 * 상품 상세 API 레포지토리 클래스
 */
class ProductDetailRepository(
    val productDetailBffService: ProductApi,
    var mainBffRequestService: VelriToApi
) {
    /**
     * Every field is read null-safely, so a null basicInfoData or dlvInfoData sends empty values
     * for its fields instead of failing. The first page is always asked for.
     */
    suspend fun fetchItemDetail(
        basicInfoData: BasicInfoData?,
        dlvInfoData: DlvInfoData?
    ) = productDetailBffService.getDeliveryCstProducts(
        dvCstPolNo = dlvInfoData?.dvCstPolNo.orEmpty(),
        lrtrNo = basicInfoData?.lrtrNo.orEmpty(),
        pageNo = 1,
        sitmNo = basicInfoData?.sitmNo.orEmpty(),
        spdNo = basicInfoData?.spdNo.orEmpty(),
        trGrpCd = basicInfoData?.trGrpCd.orEmpty(),
        trNo = basicInfoData?.trNo.orEmpty(),
        owhpNo = dlvInfoData?.owhpNo.orEmpty()
    )

    /**
     * 프로모션 사은품 조회 BFF API 호출
     * @param reqModel 프로모션 사은품 조회 BFF API Request Model
     * @return product.model.PromotionFreeGifts.ResponseData? - 프로모션 사은품 조회 BFF API Response
     */
    suspend fun fetchFreeGifts(reqModel: FreeGiftRequestModel) =
        productDetailBffService.getPromotionFreeGifts(reqModel)

    /**
     * 최근 본 상품 등록 API 호출
     * @param reqModel 최근 본 상품 등록 API Request Model
     * @return Response<Unit?> - 최근 본 상품 등록 API Response
     */
    suspend fun fetchRecentShopping(reqModel: RecentShoppingReqModel) =
        productDetailBffService.postRecentProducts(reqModel)

    /**
     * 상품단위 광고 정보 조회 API 호출
     * @param prdNo 상품번호
     * @return Response<ResponseData?> - 상품단위 광고 정보 조회 API 응답
     */
    suspend fun fetchProductByNo(prdNo: String) =
        productDetailBffService.getMessageList(prdNo)

    /**
     * 즉시배송 가능 여부 조회 BFF API 호출
     * @param requestData 즉시배송 가능 여부 조회 Request Model
     * @return Response - 즉시배송 가능 여부 조회 API Response
     */
    suspend fun fetchQuickPossible(requestData: PossibleQuickRequestData) =
        productDetailBffService.checkSmartQuick(requestData)

    /**
     * A null entPrs is sent as an empty type.
     */
    suspend fun fetchProductTag(entPrs: String?) = productDetailBffService.getPrstPackageHelp(entPrs.orEmpty())

    /**
     * 상품 단위 상품 구성 정보 조회 API 호출
     * @return Response - 상품 단위 상품 구성 정보 조회 API Response
     */
    suspend fun fetchPurchaseOptions(
        entPrs: String,
        strNo: String,
        isSearchQuickDeli: Boolean?,
        pdTypeDisplayName: String?,
        repSitmNo: String?,
        isSlPgsProdTpYn: Boolean?,
        sitmNo: String?,
        spdNo: String?,
        utTrNo: String?,
        utTrGroupCd: String?
    ): ProductDetailRawModel {
        // The checks run in a fixed order: bundle with a representative item, then item number,
        // then representative item alone, then the product number. Example: pdTypeDisplayName
        // "BNDL", repSitmNo "R1", isSlPgsProdTpYn null gives getSellerProductDetailApi with spdNo
        // "R1" and detailType "BNDL_SPDP". With "BNDL" but an empty repSitmNo, the bundle branch
        // is skipped and the sitmNo check decides.
        val temp =
            if (pdTypeDisplayName == "BNDL" && !repSitmNo.isNullOrEmpty()) {
                // Only an explicit true counts here, so a null flag behaves like false. sitmNo
                // must also be non-null and non-empty, or the bundle call below is used.
                if (isSlPgsProdTpYn == true && sitmNo != null && sitmNo.isNotEmpty()) {
                    // srchOnlyThisItm gets isSlPgsProdTpYn, which is true on this path, not
                    // isSearchQuickDeli. entPrs is sent as pdNo.
                    productDetailBffService.getSellerItemProductDetailOfOptionUpdateApi(
                        sitmNo = sitmNo,
                        mallNo = strNo,
                        pdNo = entPrs,
                        srchOnlyThisItm = isSlPgsProdTpYn,
                        headerVertiCdType = utTrGroupCd,
                        chNo = utTrNo
                    )
                } else {
                    // The representative item number goes out as spdNo and the caller's spdNo as
                    // selSpdNo. Of the branches, only this call sets detailType.
                    productDetailBffService.getSellerProductDetailApi(
                        spdNo = repSitmNo,
                        mallNo = strNo,
                        detailType = "BNDL_SPDP",
                        selSpdNo = spdNo,
                        srchOnlyThisItm = isSearchQuickDeli,
                        headerVertiCdType = utTrGroupCd,
                        chNo = utTrNo
                    )
                }
            } else if (!sitmNo.isNullOrEmpty()) {
                // sitmNo is known to be non-empty here. This point is reached only when the input
                // is not a bundle with a representative item.
                if (isSlPgsProdTpYn == true) {
                    // This is the same call as the bundle branch above, with srchOnlyThisItm again
                    // taken from the flag rather than from isSearchQuickDeli.
                    productDetailBffService.getSellerItemProductDetailOfOptionUpdateApi(
                        sitmNo = sitmNo,
                        mallNo = strNo,
                        pdNo = entPrs,
                        srchOnlyThisItm = isSlPgsProdTpYn,
                        headerVertiCdType = utTrGroupCd,
                        chNo = utTrNo
                    )
                } else {
                    // Unlike the option-update call, this one sends no pdNo.
                    productDetailBffService.getSellerItemProductDetailApi(
                        sitmNo = sitmNo,
                        mallNo = strNo,
                        srchOnlyThisItm = isSearchQuickDeli,
                        headerVertiCdType = utTrGroupCd,
                        chNo = utTrNo
                    )
                }
            } else if (!repSitmNo.isNullOrEmpty()) {
                // Reached only when sitmNo is null or empty and pdTypeDisplayName is not "BNDL",
                // since a bundle with this repSitmNo takes the first branch. No detailType or
                // selSpdNo is sent.
                productDetailBffService.getSellerProductDetailApi(
                    spdNo = repSitmNo,
                    mallNo = strNo,
                    srchOnlyThisItm = isSearchQuickDeli,
                    headerVertiCdType = utTrGroupCd,
                    chNo = utTrNo
                )
            } else {
                // Used when both sitmNo and repSitmNo are null or empty, so entPrs is the only
                // product key sent.
                productDetailBffService.getProductDetailApi(
                    pdNo = entPrs,
                    mallNo = strNo,
                    srchOnlyThisItm = isSearchQuickDeli,
                    headerVertiCdType = utTrGroupCd,
                    chNo = utTrNo
                )
            }
        // The chosen response is returned as is, with no merging or post-processing.
        return temp
    }

    /**
     * entPrs and strNo are passed positionally, in this order.
     */
    suspend fun fetchRelatedProducts(
        entPrs: String,
        strNo: String,
    ) = productDetailBffService.getSaleShopInforming(entPrs, strNo)

    /**
     * Like the favor-box and quantity calls below, it forwards the request model unchanged and
     * adds no handling of its own.
     */
    suspend fun fetchAdditionFavorInforming(
        reqModel: SelectAdditionFavorInformingInquiryListRequestModel
    ) = productDetailBffService.getAdditionFavorInfoList(reqModel)

    suspend fun fetchFavorBoxBenefits(
        reqModel: SelectProductFavorBoxBenefitsRequestModel
    ) = productDetailBffService.getFavorBoxBenefits(reqModel)

    /**
     * Unlike the fetch calls around it, this one issues a coupon download rather than only reading
     * data.
     */
    suspend fun downloadFavorBoxCoupon(
        reqModel: SelectProductFavorBoxCouponDownloadRequestModel
    ) = productDetailBffService.downloadFavorBoxCoupon(reqModel)

    suspend fun fetchQtyChangeFavorInfo(
        reqModel: SelectProductQtyChangeFavorInfoListRequestModel
    ) = productDetailBffService.getQtyChangeFavorInfoList(reqModel)

    suspend fun fetchQuantityDiscountPromotion(reqModel: SelectQuantityDiscountPromotionData) =
        productDetailBffService.getQuantityDiscount(reqModel)

    /**
     * The request model goes to the service unchanged, so any checks on the coupon issue number
     * happen there.
     */
    suspend fun deleteCouponIssueNoCart(delCpnIssNoCartRequestModel: DelCpnIssNoCartRequestModel) =
        productDetailBffService.deleteCouponIssueNoCart(
            delCpnIssNoCartRequestModel
        )

    /**
     * The dibs calls use mainBffRequestService. Because that field is a var, reassigning it
     * redirects every wish call made afterwards.
     */
    suspend fun deleteDibsProduct(dibsProductDelete: DibsProductDelete) =
        mainBffRequestService.deleteWishProduct(dibsProductDelete)

    suspend fun queryDibsProduct(queryBody: DibsProductQuery.QueryBody) =
        mainBffRequestService.checkMemberWishProduct(queryBody)

    suspend fun fetchReviewSummary(reviewSummaryReqModel: ReviewSummaryReqModel) =
        productDetailBffService.getReviewSummary(reviewSummaryReqModel)

    /**
     * The body is a WishStoreRequest imported under the alias DibsStoreRequestBody, and it goes to
     * checkMemberWishStore. addDibsStore below sends a different body type, DibsStoreBody, to
     * addWishStore.
     */
    suspend fun saveDibsStore(body: DibsStoreRequestBody) =
        mainBffRequestService.checkMemberWishStore(body)

    /**
     * entCd is the only argument sent to getStoreRecommendation.
     */
    suspend fun queryDibsStore(entCd: String) =
        mainBffRequestService.getStoreRecommendation(entCd)

    /**
     * This call inserts the product into the wish list, while deleteDibsProduct and
     * queryDibsProduct above remove entries and check them.
     */
    suspend fun saveDibsProduct(dibsProductBody: DibsProductBody) =
        mainBffRequestService.insertWishProduct(dibsProductBody)

    /** Adds a store to the member's dibs. */
    suspend fun addDibsStore(body: DibsStoreBody) =
        mainBffRequestService.addWishStore(body)

    /** The preloaded JSON store; without it no preload is read. */
    var preloadRepository: PreloadRepository? = null

    /**
     * Returns null without any lookup while preloadRepository is unset. Otherwise it returns
     * whatever that repository holds for the given id.
     */
    fun getPreloadJson(id: String): String? = preloadRepository?.getPreloadJson(id)


}

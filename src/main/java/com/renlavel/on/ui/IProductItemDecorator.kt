package com.renlavel.on.ui

import com.renlavel.on.ui.model.ProductItem

/**
 * Fills one product cell from a ProductItem, with one method per visual part.
 */
interface IProductItemDecorator {

    /**
     * Every argument is nullable, so implementations must handle any of them missing.
     */
    fun setData(
        data: ProductItem?,
        mallNo: String?,
        viewModuleId: String?,
        areaId: String?,
        totalOrdQty: Int?
    )

    fun decorateNotValidAdultProduct(data: ProductItem)

    /**
     * Both URLs are non-null. The image URL is passed along with the video URL.
     */
    fun decorateVideo(data: ProductItem, imageUrl: String, videoUrl: String)

    /**
     * 이미지 장식
     */
    fun decorateProductImage(data: ProductItem, imageUrl: String)

    /**
     * 동영상 또는 이미지 장식
     */
    fun decorateProductMedia(data: ProductItem, validateAdultProduct: Boolean)

    /**
     * 장바구니 담기 버튼 장식
     */
    fun decorateCart(data: ProductItem, validateAdultProduct: Boolean, mallNo: String?, totalOrdQty: Int?)

    /**
     * 소유자 정보 장식
     */
    fun decorateOwners(data: ProductItem)

    /**
     * 엠블럼, flag 장식
     */
    fun decorateEmblemAndFlag(data: ProductItem)

    /**
     * 쿠폰 표시 장식
     */
    fun decorateCoupon(data: ProductItem)

    /**
     * 상품명 장식
     */
    fun decorateTitle(data: ProductItem)

    /**
     * 원가 장식
     */
    fun decorateOriginalPrice(data: ProductItem, isVisibleDiscountPercent: Boolean)


    /**
     * 전체 금액 장식
     */
    fun decorateAllPrice(data: ProductItem)

    /**
     * 할인가, 할인율 등 장식
     */
    fun decorateDiscountPrice(data: ProductItem, isBundleProduct: Boolean, discountPercent: String?)

    /**
     * 판매량 장식
     */
    fun decorateSalesCount(data: ProductItem)

    /**
     * 리뷰 정보 장식
     */
    fun decorateReview(data: ProductItem)

    /**
     * 문의 정보 장식
     */
    fun decorateConsulting(data: ProductItem)

    /**
     * 배송 도착 정보 장식
     */
    fun decorateDeliveryArrivalInfo(data: ProductItem)

    /**
     * soldout 처리.
     */
    fun decorateSoldOutFilter(data: ProductItem, isSoldOutProduct: Boolean)

    /**
     * 마지막 장식 처리
     */
    fun finalDecorate(data: ProductItem)
}

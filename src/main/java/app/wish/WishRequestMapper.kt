package app.wish

import product.display.ProductItem

/*
 * 공통 상품 정보를 Wish 관련 API 요청 객체로 변환하는 헬퍼
 */

/**
 * ProductItem을 위시 추가 요청으로 변환
 *
 * @return 위시 추가 요청 객체
 */
fun ProductItem.toWishRequest(): ProductWishAddRequest {
    // Null numbers become empty strings, productSetYN defaults to "N"; arguments are positional.
    return ProductWishAddRequest(
        sellerProductNumber ?: "",
        sellerItemNumber ?: "",
        productNumber ?: "",
        productSetYN ?: "N",
        productAreaCodeGA,
        mallCodeNumber,
    )
}

/**
 * ProductItem을 위시 삭제 요청으로 변환
 *
 * @return 위시 삭제 요청 객체
 */
fun ProductItem.toWishRemoveRequest(): ProductWishRemoveRequest {
    // Same defaults as toWishRequest; area and mall are not sent.
    return ProductWishRemoveRequest(
        sellerProductNumber ?: "",
        sellerItemNumber ?: "",
        productNumber ?: "",
        productSetYN ?: "N"
    )
}

/*
 * Turns product list items into detail-screen navigation and preview-image picks, and builds the
 * first price and product-info entities from a product's initial data. The two goToProductDetail
 * overloads fill one Mover.Params for LandingType.PRODUCT_DETAIL from the item's fields and hand
 * it to Mover.move. The overload taking a block runs that block on the item first. The make*
 * builders copy a few fields into new PDPriceEntity and PDProductEntity objects, converting types
 * where the targets need it.
 */
package com.renlavel.on.ui.model

import android.content.Context
import com.renlavel.on.core.ui.tryOrNull
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.entity.PDPriceEntity
import com.renlavel.on.product.ui.view.customview.PDProductEntity
import com.renlavel.on.retrofit.model.ProductItemEntity

fun ProductItem.goToProductDetail(
    context: Context,
    block: ProductItem.() -> Unit
) {
    // The block runs before any field is read, so any change it makes to the item's fields is what
    // gets copied into the params below.
    block.invoke(this)
    Mover.Params(context, LandingType.PRODUCT_DETAIL).also { param ->
        param.pdNo = this.productNumber
        param.spdNo = this.sellerProductNumber
        param.sitmNo = this.sellerItemNumber
        param.mallNo = this.mallNumber.orEmpty()
        param.slTypCd = this.sellTypeCode
        param.dpInfwCd = this.displayInflowCode
        param.entryPoint = this.entryPointDisplaying
        param.imageUrl = this.defaultProductImage
        param.transitionAnimation = true
        param.discountRate = this.discountRate
        param.originPrice = this.originalPrice
        // Takes a Long, so if salesPrice is null or tryOrNull yields null, 0L is sent in its
        // place.
        param.salesPrice = this.salesPrice?.tryOrNull { it.toLong() } ?: 0L
        param.brdNm = this.brandNameOfProductItem
        param.dispPdNm = this.productItemName
        param.promotionComment = this.promotionComment
    }.apply { Mover.move(this) }
}

fun ProductItem.goToProductDetail(context: Context) {
    Mover.Params(context, LandingType.PRODUCT_DETAIL).also { param ->
        param.pdNo = this.productNumber
        param.spdNo = this.sellerProductNumber
        param.sitmNo = this.sellerItemNumber
        param.mallNo = this.mallNumber.orEmpty()
        param.slTypCd = this.sellTypeCode
        param.dpInfwCd = this.displayInflowCode
        param.entryPoint = this.entryPointDisplaying
        param.imageUrl = this.defaultProductImage
        param.transitionAnimation = true
        param.discountRate = this.discountRate
        param.originPrice = this.originalPrice
        param.salesPrice = this.salesPrice?.tryOrNull { it.toLong() } ?: 0L
        param.brdNm = this.brandNameOfProductItem
        param.dispPdNm = this.productItemName
        param.promotionComment = this.promotionComment
    }.apply { Mover.move(this) }
}

fun ProductItemEntity.preViewImage(): String? {
    // Uses imgFullUrl when it is neither null nor empty, otherwise wdthImgUrl, which may itself be
    // null.
    return if (imgFullUrl.isNullOrEmpty()) {
        wdthImgUrl
    } else {
        imgFullUrl
    }
}

/** The same preview image for a list product: imgFullUrl, else wdthImgUrl. */
fun com.renlavel.on.retrofit.model.RawProductItem.preViewImage(): String? =
    if (imgFullUrl.isNullOrEmpty()) wdthImgUrl else imgFullUrl

fun ProductInitialInfo.makeInitialPrice(): PDPriceEntity {
    return PDPriceEntity().also { entity ->
        entity.discountRate = this.discountRate
        // The text is parsed as plain digits: "12000" becomes 12000, while "12,000" or null become
        // null.
        entity.originPrice = this.originPrice?.toLongOrNull()
        entity.salesPrice = this.salesPrice
    }
}

fun ProductInitialInfo.makeInitialProductInfo(): PDProductEntity {
    return PDProductEntity().also { entity ->
        entity.brdNm = this.brdNm
        entity.dispPdNm = this.dispPdNm
        entity.promotionComment = this.promotionComment
        // viewType is set to "BNDL" only for bundle products; for any other product it keeps
        // whatever PDProductEntity starts with.
        if (this.isBundleProduct) {
            entity.viewType = "BNDL"
        }
    }
}

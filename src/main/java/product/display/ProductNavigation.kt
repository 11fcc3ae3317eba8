/*
 * Opens the product detail landing by copying a ProductItem's identifiers, prices, image and names
 * into Mover.Params for LinkType.PRODUCT_DETAIL. The ProductNavigation object only forwards to
 * that extension, or to goToProductDetail for the list-view model type. Two further extensions
 * turn a ProductInitialInfo into a ProductPriceState or a BrandShopInfo.
 */
package product.display

import android.content.Context
import app.ui.decor.runSafely
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.model.ProductInitialInfo
import com.renlavel.on.ui.model.goToProductDetail
import link.LinkType
import app.product.state.BrandShopInfo
import app.product.state.ProductPriceState
import numbers.toNumberOrNull

fun ProductItem.openProductDetail(context: Context) {
    Mover.openLanding(
        Mover.Params(
            context,
            LinkType.PRODUCT_DETAIL
        ).apply {
            this.pdNo = productNumber
            spdNo = sellerProductNumber
            sitmNo = sellerItemNumber
            // A missing mall code is sent as an empty string rather than null.
            mallNo = mallCodeNumber ?: ""
            slTypCd = sellTypeCode
            entryPoint = entryPointDisplaying
            imageUrl = defaultProductImage
            transitionAnimation = true
            // The labelled receiver reads the item's value; Params has a property of the same
            // name, and an unqualified reference would resolve to that property instead.
            discountRate = this@openProductDetail.discountRate
            originPrice = originalPrice
            // The price string becomes a Long inside runSafely; for example "12900" becomes
            // 12900L, while a null price or a null result from runSafely gives 0L.
            salesPrice = this@openProductDetail.salesPrice?.let { price -> runSafely(price) { it.toLong() } } ?: 0L
            brdNm = brandNameOfProductItem
            dispPdNm = productItemName
            promotionComment = this@openProductDetail.promotionComment
        }
    )
}
/** For callers that write ProductNavigation.openProductDetail(item, context). */
object ProductNavigation {
    fun openProductDetail(item: ProductItem, context: Context) = item.openProductDetail(context)

    /** The same for the list view items (com.renlavel.on.ui.model.ProductItem). */
    fun openProductDetail(item: com.renlavel.on.ui.model.ProductItem, context: Context) =
        item.goToProductDetail(context)
}

// 확장 함수로 getter처럼 사용
fun ProductInitialInfo.toPriceInfo() = ProductPriceState().also {
    it.productName = discountRate
    // basePrice stays null when originPrice is null or toNumberOrNull returns null for it.
    it.basePrice = originPrice?.toNumberOrNull()
    it.discountPrice = salesPrice
}

fun ProductInitialInfo.toDisplayInfo() =
    BrandShopInfo().apply {
        // Qualified for the same reason as in openProductDetail: BrandShopInfo has properties with
        // these names.
        brdNm = this@toDisplayInfo.brdNm
        dispPdNm = this@toDisplayInfo.dispPdNm
        promotionComment = this@toDisplayInfo.promotionComment
        if (this@toDisplayInfo.isBundleProduct) {
            // Set only for bundle products; otherwise viewType keeps whatever BrandShopInfo starts
            // with.
            viewType = "BNDL"
        }
    }

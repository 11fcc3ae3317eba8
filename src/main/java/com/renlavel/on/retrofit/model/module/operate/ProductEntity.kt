package com.renlavel.on.retrofit.model.module.operate

import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.DpShopModule
import com.renlavel.on.retrofit.model.GroceryDeliveryInfo
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.recyclerview.viewItem.ProductViewItem
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import app.model.ModuleHolderEntity
import image.ImageScale
import image.ThumbnailType
import product.display.ProductItem

/**
 * Equality and hashCode cover only module, productItem and productItemList, so view items and cart
 * results never affect comparison.
 */
data class ProductEntity(
    val module: DpShopModule? = null,
    var productItem: RawProductItem? = null,
    var productItemList: MutableList<RawProductItem>? = null
) : ModuleHolderEntity(), com.renlavel.on.retrofit.model.QuickCartItem {
    var pdNo: String? = null // 상품번호
    var sitmNo: String? = null// 단품번호

    var userName: String? = null
    var subText: String? = null
    var mainText: String? = null
    var subTextColor: String? = null
    var mainTextColor: String? = null
    var viewType: String = module?.moduleId ?: ""
    var review: MutableList<com.renlavel.on.retrofit.model.ReviewData.ReviewProduct>? = null
    var dShopNo : String? = null
    var linkUrl : String? = null
    var groceryDeliveryInfo: GroceryDeliveryInfo? = null

    var compositeData: com.renlavel.on.retrofit.model.CompositeData? = null

    var imgUrl : String? = null
    var imageScale: ImageScale = ImageScale.CENTER_CROP
    var thumbnailType: ThumbnailType = ThumbnailType.DIMS_RESIZE

    var moduleItemSize: Int = 0
    var moduleItemIndex : Int = 0

    var prodViewItem: ProductViewItem? = null
    var prodViewItemList: MutableList<ProductViewItem>? = null

    constructor(m : DpShopModule) : this(m , m.compositeData?.pd?.getOrNull(0), m.compositeData?.pd)

    /**
     * Only the first item of the set is kept; the list stays null, so quick cart falls back to
     * that single item.
     */
    constructor(m : DpShopModule, d : DpSet) : this(m , d.compositeData?.pd?.getOrNull(0), null)

    /**
     * An empty list leaves productItem null.
     */
    constructor(m : DpShopModule,  productList: MutableList<RawProductItem>) : this(m, productList.getOrNull(0), productList)

    //장바구니 담기결과
    private val cartResultMap = HashMap<Int, com.renlavel.on.cart.Cart.CartResult>()

    override fun getQuickCartCount(index: Int): Int? {
        return cartResultMap[index]?.totalOrdQty
    }

    /**
     * This is the live map, so callers' changes alter this entity's state.
     */
    override fun getCartResultMap(): HashMap<Int, com.renlavel.on.cart.Cart.CartResult> {
        return cartResultMap
    }

    override fun getQuickCartListInfo(): MutableList<com.renlavel.on.cart.Cart.CartResult> {
        val dataList = mutableListOf<com.renlavel.on.cart.Cart.CartResult>()

        // 화면 상품 목록 > 화면 상품 > 원본 상품 목록 > 원본 상품 순으로 사용
        val dpProductList : List<ProductItem> = prodViewItemList?.takeIf { it.isNotEmpty() }?.let {
            // takeIf drops an empty list, so an empty prodViewItemList falls through to
            // prodViewItem rather than yielding nothing.
            prodViewItemList ?: emptyList()
        } ?: prodViewItem?.let { rawProduct->
            listOf(rawProduct) ?: emptyList()
        } ?: productItemList?.takeIf { it.isNotEmpty() }?.let {
            productItemList ?: emptyList()
        } ?: productItem?.let { rawProduct->
            listOf(rawProduct) ?: emptyList()
        } ?: emptyList()

        // Entries carry only product and seller numbers; quantities are not filled here, and a new
        // list is built on every call.
        dpProductList.forEach {  item ->
            val cartResult = Cart.CartResult(item.productNumber, item.sellerProductNumber, item.sellerItemNumber)

            dataList.add(cartResult)
        }

        return dataList
    }

    /**
     * A later result for the same key replaces the earlier one.
     */
    override fun setQuickCartTotalOrdQty(key: Int, result: Cart.CartResult) {
        cartResultMap.put(key, result)
    }
    var slot: Slot? = null
    //requestAdClickCall , requestAdImpCall 클릭 , 임프레션 이벤트 요청
    var requestAdClickCall : ((String) -> Unit)? = null
    var requestAdImpCall : ((String, String) -> Unit)? = null
}

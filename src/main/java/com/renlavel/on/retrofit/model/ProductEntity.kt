package com.renlavel.on.retrofit.model

import com.renlavel.on.cart.Cart

open class ProductEntity : ModuleInfo<ModuleItemInfo>, QuickCartItem {
    constructor() : super()
    constructor(viewType: String) : super(viewType)

    open var isAdult = false
    open var chrgMbShopYn : String? = null

    /** The module's banner image and its link, for modules that show one above their products. */
    var imgUrl: String? = null
    var linkUrl: String? = null
    /** The media kinds the product card may show (image, video, 360 view); null allows all. */
    var viewContentType: List<com.renlavel.on.ui.recyclerview.viewItem.MediaType>? = null

    /**
     * Only the pd list of the first item is used; the result is null when items is empty or null.
     */
    open val productItems : List<RawProductItem>?
        get() = items?.getOrNull(0)?.pd

    /**
     * Keyed by the caller's index. getQuickCartCount returns null for an index that has no stored
     * result.
     */
    override val cartResultMap = HashMap<Int, Cart.CartResult>()

    override fun getQuickCartListInfo(): List<Cart.CartResult> {
        return arrayListOf<Cart.CartResult>().apply {
            // Gives one CartResult per product, in productItems order, or an empty list when there
            // are no products.
            productItems?.forEach { rawProductItem ->
                this.add(
                    Cart.CartResult(
                        rawProductItem.pdNo,
                        rawProductItem.spdNo,
                        rawProductItem.sitmNo
                    )
                )
            }
        }
    }

    override fun setQuickCartTotalOrdQty(key: Int, result: Cart.CartResult) {
        cartResultMap[key] = result
    }

    override fun getQuickCartCount(index: Int): Int? {
        return cartResultMap[index]?.totalOrdQty
    }
}

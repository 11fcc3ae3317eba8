/*
 * Holds one product-list module's display settings and products, and serves them to the quick
 * cart. getQuickCartListInfo builds one CartResult per product in pdList, while cartResultMap
 * keeps the results stored by setQuickCartTotalOrdQty under an integer key, which
 * getQuickCartCount reads back.
 */
package com.renlavel.on.retrofit.model

import com.renlavel.on.cart.Cart
import com.renlavel.on.ui.recyclerview.viewItem.ThumbnailType
import image.ImageScale

open class PdListEntity : ModuleInfo<ModuleItemInfo>, QuickCartItem {

    constructor() : super()

    constructor(viewType: String) : super(viewType)

    var subTabIndex = 0
    var text: String? = null
    var apiKey: String? = null
    var pdList: List<RawProductItem>? = null
    var brdNo : String? = null
    var brdNm : String? = null
    var requestAdClickCall: ((url: String) -> Unit)? = null

    /** True when the list ends with a "see more" card, which opens linkUrl. */
    var morePd: Boolean? = null
    val isMorePd: Boolean?
        get() = morePd
    var linkUrl: String? = null

    /** How the product thumbnails are requested and placed. */
    var thumbnailType: ThumbnailType = ThumbnailType.DIMS_RESIZE
    var imageScale: ImageScale = ImageScale.CENTER_CROP

    /**
     * Starts empty; entries come only from setQuickCartTotalOrdQty, and a later call with the same
     * key replaces the earlier result.
     */
    override val cartResultMap: HashMap<Int, Cart.CartResult> = hashMapOf()

    // QuickCart 에 필요한 상품 리스트 정보 추출
    override fun getQuickCartListInfo(): List<Cart.CartResult> =
        mutableListOf<Cart.CartResult>().apply {
            // A null pdList gives an empty list, not null, and the results follow pdList's order.
            pdList?.let { pdList ->
                for (data in pdList) {
                    add(
                        Cart.CartResult(
                            pdNo = data.pdNo,
                            spdNo = data.spdNo,
                            sitmNo = data.sitmNo
                        )
                    )
                }
            }
        }

    override fun getQuickCartCount(index: Int): Int? {
        // Gives null when nothing was stored under index.
        return cartResultMap.get(index)?.totalOrdQty
    }

    override fun setQuickCartTotalOrdQty(key: Int, result: Cart.CartResult) {
        cartResultMap.put(key, result)
    }
}

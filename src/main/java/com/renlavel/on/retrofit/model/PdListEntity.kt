package com.renlavel.on.retrofit.model

import com.renlavel.on.cart.Cart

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

    /**
     * Keyed by the caller's index. A repeated key overwrites the earlier result, and nothing here
     * removes entries.
     */
    override val cartResultMap: HashMap<Int, Cart.CartResult> = hashMapOf()

    // QuickCart 에 필요한 상품 리스트 정보 추출
    override val quickCartListInfo: List<Cart.CartResult>
        get() = mutableListOf<Cart.CartResult>().apply {
            // The list is rebuilt on every read. A null pdList gives an empty list; otherwise
            // there is one entry per product, in the same order.
            pdList?.let { pdList ->
                for (data in pdList) {
                    add(
                        Cart.CartResult(
                            pdLineNo = data.pdNo,
                            pdGroupLineNo = data.spdNo,
                            pdOptLineNo = data.sitmNo
                        )
                    )
                }
            }
        }

    /**
     * Returns null when nothing is stored for this index.
     */
    override fun getQuickCartCount(index: Int): Int? {
        return cartResultMap.get(index)?.totalOrdQty
    }

    override fun setQuickCartTotalOrdQty(key: Int, result: Cart.CartResult) {
        cartResultMap.put(key, result)
    }
}
